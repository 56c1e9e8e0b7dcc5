/*
 * Sends an account unlock request with ID card, mobile and code, wrapped in loading-state EventBus
 * posts. On success it opens the unlock result dialog.
 */
package app.login2

import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class UnlockAccountCoroutine(
    private val viewModel: LoginViewModel,
    private val idCard: String,
    private val mobile: String,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
        // The empty trailing lambda discards whatever the repository passes to its callback.
        val response = viewModel.httpRepository.unlockAccount(
            idCard,
            mobile,
            code
        ) {}
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))
        // Only code "200" opens the dialog; any other code shows nothing here.
        if (response.code == "200") {
            viewModel.setUnLockResultDialog(true)
        }
    }
}
