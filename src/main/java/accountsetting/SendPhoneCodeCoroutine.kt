/*
 * Requests an SMS verification code for a phone number. It builds a signed JSON body holding the
 * number and a fixed type, then sends it to sendCode. On a "200" response it posts a toast and
 * emits true on codeSent so the screen can react.
 */
package accountsetting

import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import app.activity.RecordUtils
import app.network.ApiServiceHolder
import app.activity.SignedBody
import app.privobex.util.SignUtil as SignUtils

internal suspend fun sendPhoneCodeCoroutine(viewModel: AccountSettingViewModel, phone: String) {
    val param = HashMap<String, String>()
    param["mobile"] = phone
    param["type"] = "4"
    RecordUtils.putWithTimestamp(param, "source", "2", "random")
    // sign at last
    val requstStr = SignedBody.buildSignedJson(SignUtils, param, null, 2, "sign", param)
    val requestBody = requstStr.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    val requestData = viewModel.repository.request({
        ApiServiceHolder.apiService.sendCode(requestBody)
    }, { })
    requestData.apply {
        if (this.code == "200") {
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "短信发送成功"))
            // Only success emits. A failed request leaves codeSent untouched, and unlike the other
            // requests this one posts no loading events.
            viewModel.codeSent.emit(true)
        }
    }

}
