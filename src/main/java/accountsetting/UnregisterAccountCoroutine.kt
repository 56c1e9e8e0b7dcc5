/*
 * Cancels the account. It brackets the request with loading-state events on EventBus and runs the
 * unregister call with the account, password and code through the repository. On a "200" response
 * it posts a toast, then in launchUI exits the account and pops the back stack.
 */
package accountsetting

import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel
import org.greenrobot.eventbus.EventBus
import androidx.navigation.NavController

internal suspend fun unregisterAccountCoroutine(
    viewModel: AccountSettingViewModel,
    account: String,
    password: String,
    verifyCode: String,
    onDone: NavController
) {
    EventBus.getDefault().post(
        EventBusPostData(
            EventBusEnum.COMPOSE_LOAD_STATE,
            true
        )
    )
    val requestData = viewModel.repository.request({
        UnregisterAccountContinuation(account, password, verifyCode)()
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
                    "账号已注销"
                )
            )
            // Any response code other than "200" leaves the session signed in and the screen where
            // it is.
            viewModel.launchUI {
                AppUtils.exitAccount()
                onDone.popBackStack()
            }
        }
    }
}
