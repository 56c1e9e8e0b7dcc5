/*
 * Click handler that hides the dialog, then reads account, aac002 and userName from
 * AppConfig.loginUser and starts unregisterAccountCoroutine with them through viewModel.launchIO.
 */
package accountsetting

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.privobex.util.AppConfig
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel

class AccountInfoLoadAction(
    private val viewModel: AccountSettingViewModel,
    private val navController: NavController,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setDialogVisible(visibleState, false)
        val user = AppConfig.loginUser
        val account = user?.account
        val cardNo = user?.aac002
        val name = user?.userName
        // A missing user or field becomes an empty string through orEmpty(), so the coroutine
        // always receives non-null text.
        viewModel.launchIO(
            coroutine = { unregisterAccountCoroutine(viewModel, account.orEmpty(), cardNo.orEmpty(), name.orEmpty(), navController) }
        )
    }
}
