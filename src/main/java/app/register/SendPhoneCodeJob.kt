/*
 * Requests an SMS verification code for a phone number using a signed request. On a "200" response
 * it shows a toast and emits true on agreementChecked, which registerPageCollect turns into a
 * countdown start. Any other code leaves both untouched.
 */
package app.register

import app.activity.RecordUtils
import app.activity.SignedBody
import app.privobex.util.SignUtil
import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.register.RegisterViewModel
import org.greenrobot.eventbus.EventBus

suspend fun sendPhoneCode(
    viewModel: RegisterViewModel,
    phone: String
) {
    val params = HashMap<String, String>().apply {
        put("mobile", phone)
        // type and source are fixed values; RecordUtils is given the source pair and the random
        // key name.
        put("type", "1")
        RecordUtils.putWithTimestamp(this, "source", "2", "random")
    }
    val signedJson = SignedBody.buildSignedJson(SignUtil, params, null, 2, "sign", params)
    val requestBody = ApiServiceHolder.signRequest(signedJson)

    val response = viewModel.repository.request(
        block = {
            ApiServiceHolder.apiService.sendCode(requestBody)
        },
        callback = {},
    )
    // The code is compared as the string "200"; failures post nothing here.
    if (response.code == "200") {
        EventBus.getDefault()
            .post(EventBusPostData(EventBusEnum.SEND_TOAST, "短信发送成功"))
        viewModel.agreementChecked.emit(true)
    }

}
