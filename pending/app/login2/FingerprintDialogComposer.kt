package app.login2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import i0.y2_2
import kotlinx.coroutines.CoroutineScope

internal class FingerprintDialogComposer(
    private val activity: ComponentActivity,
    private val viewModel: LoginViewModel,
    private val scope: CoroutineScope,
    private val dialogState: y2_2,
) {
    @Composable
    fun invokeComposable() {
        FingerprintAccounts(activity, viewModel, scope, dialogState)
    }
}
