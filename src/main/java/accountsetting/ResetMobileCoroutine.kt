/*
 * Changes the account's mobile number. It shows a loading state over EventBus, builds a signed
 * JSON body with the new number and verification code, and sends it to reviseMobile under the old
 * account. It hides the loading state once the request returns. On a "200" response it posts a
 * success toast, then in launchUI stores the new number on the logged-in user and pops the back
 * stack.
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
import app.privobex.util.AppConfig
import app.privobex.util.SignUtil as SignUtils
import androidx.navigation.NavController

internal suspend fun resetMobileCoroutine(
    viewModel: AccountSettingViewModel,
    oldAccount: String,
    newMobile: String,
    verifyCode: String,
    onDone: NavController
) {
    EventBus.getDefault().post(
        EventBusPostData(
            EventBusEnum.COMPOSE_LOAD_STATE,
            true
        )
    )
    val param = HashMap<String, String>().apply {
        put("mobile", newMobile)
        put("code", verifyCode)
    }
    // The extra fields are added before the body is built, so signing sees the full parameter map.
    RecordUtils.putWithTimestamp(param, "source", "2", "random")
    // sign at last
    val requstStr = SignedBody.buildSignedJson(SignUtils, param, null, 2, "sign", param)
    val requestBody = requstStr.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    val requestData = viewModel.repository.request({
        ApiServiceHolder.apiService.reviseMobile(oldAccount, requestBody)
    }, { })
    EventBus.getDefault().post(
        EventBusPostData(
            EventBusEnum.COMPOSE_LOAD_STATE,
            false
        )
    )
    requestData.apply {
        if (this.code == "200") {
            EventBus.getDefault().post(
                EventBusPostData(
                    EventBusEnum.SEND_TOAST,
                    "手机号修改成功"
                )
            )
            // Any code other than "200" leaves the stored account and the screen unchanged, and no
            // error toast is posted here.
            viewModel.launchUI {
                AppConfig.loginUser?.account = newMobile
                onDone.popBackStack()
            }
        }
    }
}
