/*
 * Submits a registration using an SMS code. It turns the load state on, RSA-encrypts the password,
 * builds a signed request from the identity, phone and code, and sends it through the view model's
 * repository. isSuccess then receives an event that turns the load state off, the response and the
 * expected code "200". RegisterState.Loading is emitted only when that check passes.
 */
package app.register

import android.util.Base64
import app.activity.RequestParams
import app.activity.SignedBody
import app.elromex.nav.isSuccess
import app.findpassword.RsaUtils
import app.privobex.util.SignUtil
import app.network.ApiServiceHolder
import app.util.HashMapUtils
import androidx.lifecycle.viewModelScope
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.register.RegisterViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.security.KeyFactory
import javax.crypto.Cipher

suspend fun registerWithSms(
    viewModel: RegisterViewModel,
    realName: String,
    idCard: String,
    phone: String,
    code: String,
    password: String
) {
    // Turned on before the encryption and network steps; the matching off event is handed to
    // isSuccess below.
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))

    // The password is RSA-encrypted with the server's public key before it is sent
    val publicKeyText =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCqQ1iEF3d6e2xZRE7mSOPuu" +
                "Fd7EZ3mDYMUqArt d1JIHOFIjryc8ctk/qPjp9c9VKVDjRW9RuxkjUeyNAKKCoyOrpS8DkN6GXVQ3" +
                "ckfJtiSrVQxZj1G 4cnC2+MygGPwUq2jI4tFpfg9/WCUBod9CGWHavuNMCOcfbllKQTfr614GwIDA" +
                "QAB"
    val keyBytes = Base64.decode(publicKeyText, Base64.DEFAULT)
    val keyFactory = KeyFactory.getInstance("RSA")
    val rsaPublicKey = RsaUtils.publicKey(keyBytes, keyFactory)
    // PKCS#1 v1.5 padding adds random bytes, so the same password gives a different ciphertext on
    // each call; the password bytes must fit in one block because doFinal runs once.
    val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    rsa.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
    // Base64.DEFAULT inserts line breaks into longer output, and this text is what gets signed and
    // sent.
    val encryptedPassword =
        Base64.encodeToString(rsa.doFinal(password.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)

    // putPairAndStamp receives the map itself along with the password and source pairs, and its
    // return value is stored under random.
    val params = HashMapUtils.of("realName", realName, "idCard", idCard).apply {
        put("mobile", phone)
        put("code", code)
        put(
            "random",
            RequestParams.putPairAndStamp(
                this,
                "password",
                encryptedPassword,
                "source",
                "2"
            )
        )
    }
    // Finish building params before this call; fields put afterwards are not in the signedJson
    // passed on.
    val signedJson = SignedBody.buildSignedJson(SignUtil, params, null, 2, "sign", params)
    val requestBody = ApiServiceHolder.signRequest(signedJson)

    // The callback is empty, so the response is handled only by the check below.
    val response = viewModel.repository.request(
        block = {
            ApiServiceHolder.apiService.registerByIdCard(requestBody)
        },
        callback = {},
    )

    if (isSuccess(
            EventBus.getDefault(),
            EventBusPostData(
                EventBusEnum.COMPOSE_LOAD_STATE,
                false
            ),
            response,
            "200",
        )
    ) {
        // The emit is launched rather than awaited, so this function returns without waiting for
        // state collectors.
        viewModel.viewModelScope.launch {
            viewModel.state.emit(RegisterViewModel.RegisterState.Loading)
        }
    }
}
