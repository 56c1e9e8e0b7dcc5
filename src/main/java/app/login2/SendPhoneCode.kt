/*
 * Requests a login SMS code for a phone number and reports the outcome through loadingState3. The
 * parameters are signed into a JSON body and sent with sendCode. A "200" response posts a success
 * toast over EventBus and then emits true; any other code emits false.
 */
package app.login2

import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import app.activity.RecordUtils
import app.activity.SignedBody
import app.network.ApiServiceHolder
import app.privobex.util.SignUtil as SignUtils

// 发送登录验证码
suspend fun loginPageViewModel__sendPhoneCode(vm: LoginViewModel, phone: String) {
    val repo = vm.httpRepository
    val params = HashMap<String, String>().apply {
        put("mobile", phone)
        // The type "2" marks this as the login code; the unlock request sends "7" through the same
        // flow.
        put("type", "2")
        RecordUtils.putWithTimestamp(
            this,
            "source",
            "2",
            "random"
        )
    }

    val custSign = SignUtils
    val requestStr = SignedBody.buildSignedJson(custSign, params, null, 2, "sign", params)
    var requestBody = ApiServiceHolder.createBody(requestStr)
    val response = repo.request(
        { ApiServiceHolder.service.sendCode(requestBody) },
        callback = IgnoreResponseLambda
    )

    // A null response emits nothing, so observers of loadingState3 receive no value on that path.
    response?.let {
        if (it.code == "200") {
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "短信发送成功"))
            vm.loadingState3.emit(true)
        } else {
            vm.loadingState3.emit(false)
        }
    }
}
