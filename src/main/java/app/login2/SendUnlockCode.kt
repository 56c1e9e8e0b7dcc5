/*
 * Uses the same signed sendCode flow as the login code request, but with type "7". The result is
 * emitted on unusedState, and a "200" response also posts the success toast.
 */
package app.login2

import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import app.activity.RecordUtils
import app.activity.SignedBody
import app.network.ApiServiceHolder
import app.privobex.util.SignUtil as SignUtils

// 发送解锁验证码
suspend fun loginPageViewModel__sendUnlockCode(vm: LoginViewModel, phone: String) {
    val repo = vm.httpRepository
	val params = HashMap<String, String>().apply {
        put("mobile", phone)
        // The type "7" is the only parameter that distinguishes this request from the login one,
        // which sends "2".
        put("type", "7")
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

	// The callback here is EmptyResponseHandler, whereas the login variant passes
	// IgnoreResponseLambda.
	val response = repo.request(
		{ ApiServiceHolder.service.sendCode(requestBody) },
		callback = EmptyResponseHandler
	)
    // A null response emits nothing; "200" emits true after the toast, and any other code emits
    // false.
    response?.let {
        if (it.code == "200") {
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "短信发送成功"))
            vm.unusedState.emit(true)
		} else {
            vm.unusedState.emit(false)
		}
	}
}
