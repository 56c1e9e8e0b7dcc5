/*
 * Runs an SMS-code login. It turns the loading state on over EventBus, calls the repository's
 * smsLogin with a failure callback, and then turns loading off. If user data comes back, it stores
 * that user as the logged-in user and emits true on rememberLoginState.
 */
package app.login2

import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import app.privobex.util.AppConfig
import app.privobex.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class SmsLoginCoroutine(
    private val viewModel: LoginViewModel,
    private val mobile: String,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
        val response = viewModel.httpRepository.smsLogin(
            mobile,
            code,
            SmsLoginCallback(viewModel)
        )
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))
        // A null data field ends the work without storing a user or emitting anything.
        response.data?.let { user ->
            LoginViewModel.prepareUser(user, 2)
            // Keeps the typed mobile as the login name on the stored user.
            user.inputLoginName = mobile
            AppConfig.loginUser = user
            // A tip shows only when psnBasInfo exists and its code is neither null nor "0". For
            // example, code "1" toasts its message.
            val tip = user.psnBasInfo?.takeIf { it.code != null && it.code != "0" }
            if (tip != null) AppUtils.showToast(tip.message.toString())
            viewModel.rememberLoginState.emit(true)
        }
    }

    private class SmsLoginCallback(
        private val viewModel: LoginViewModel
    ) : Function1<BaseHttpResponse<*>, Unit> {
        override fun invoke(response: BaseHttpResponse<*>) {
            // Code "-100" opens the lock dialog instead of a toast. Any other code is shown as
            // "code|msg", for example "500|error".
            if (response.code == "-100") {
                viewModel.setLoginLockDialog(true)
            } else {
                AppUtils.showToast(response.code + "|" + response.msg)
            }
        }
    }
}
