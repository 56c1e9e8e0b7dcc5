/*
 * Resets a forgotten password by RSA-encrypting the new password, building and signing a JSON
 * parameter map, and sending it through the view model's repository; on a "200" response it stores
 * the new password locally via saveUserAndPassword. A loading event is posted on EventBus before
 * the work begins and cleared once the request returns.
 */
package app.findpassword

import android.util.Base64
import app.network.ApiServiceHolder
import app.privobex.util.SignUtil as SignUtils
import com.google.gson.Gson
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.findPassword.FindPswViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import javax.crypto.Cipher

suspend fun resetPswCoroutine(
    viewModel: FindPswViewModel, cardNum: String,
    phoneNum: String, validCode: String, newPassword: String){
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
    //构建参数
    //构建参数
    val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCqQ1iEF3d6e2xZRE7mSOPuuFd7EZ3mDYMUqArt d1JIHOFIjryc8ctk/qPjp9c9VKVDjRW9RuxkjUeyNAKKCoyOrpS8DkN6GXVQ3ckfJtiSrVQxZj1G 4cnC2+MygGPwUq2jI4tFpfg9/WCUBod9CGWHavuNMCOcfbllKQTfr614GwIDAQAB",0)))
    // With a public key, PKCS#1 v1.5 padding limits the plaintext to the key size minus 11 bytes,
    // so an over-long password makes doFinal throw.
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)

    //用硬编码 公钥加密newPassword
    val byte = newPassword.toByteArray(charset("UTF-8"))
    // Base64.DEFAULT wraps its output with line breaks, so the password value carries newlines.
    val encodeResult = Base64.encodeToString(cipher.doFinal(byte), Base64.DEFAULT)

    val params = HashMap<String, String>()
    params["idCard"] = cardNum
    params["mobile"] = phoneNum
    params["code"] = validCode
    params["password"] = encodeResult
    params["source"] = "2"
    params["random"] = UUID.randomUUID().toString()

    //加密请求参数
    params["sign"] = SignUtils.sign(params)
    var requestStr: String = Gson().toJson(params)
    //创建 RequestBody,Okhttp需要的参数类型
    //创建 RequestBody,Okhttp需要的参数类型
    val requstStr: RequestBody = requestStr.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    val baseHttpResponse = viewModel.repository.httpRequest(
        { resetPswCoroutine2(requstStr) }, ResponseSinkLambdaAlt)
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))
    if (baseHttpResponse!!.code == "200") {
        //修改user表中密码字段
        saveUserAndPassword(viewModel,phoneNum,newPassword)
        viewModel.dispatch(FindPswViewModel.UiState.Failed)
    }
}
