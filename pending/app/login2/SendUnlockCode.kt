package app.login2

import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

// 发送解锁验证码
suspend fun loginPageViewModel__sendUnlockCode(vm: LoginViewModel, phone: String) {
    val repo = vm.httpRepository
	val params = HashMap<String, String>().apply {
        put("mobile", phone)
        // Type 7 requests an unlock code; the rest of the request matches the login code request.
        put("type", "7")
        RecordUtils.putWithTimestamp(
            this,
            timestampKey = "source",
            timestampValue = "2",
            rngKey = "random"
        )
    }

	val custSign = SignUtils
	val requestStr = SignedBody.buildSignedJson(custSign = custSign, hm = params)
	var requestBody = ApiServiceHolder.createBody(requestStr)

	val response = repo.request(
		{ ApiServiceHolder.service.sendPhoneCode2Unlock(requestBody) },
		responseHandler = EmptyResponseHandler
	)
    // The result goes to unusedState, not loadingState3; a null response emits nothing.
    response?.let {
        if (it.code == "200") {
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "短信发送成功"))
            vm.unusedState.emit(true)
		} else {
            vm.unusedState.emit(false)
		}
	}
}
