/*
 * Holds the activity, view model, scope and sheet state so the fingerprint account list can be
 * shown through a composable that takes no arguments. invokeComposable just passes them on to
 * FingerprintAccounts.
 */
package app.login2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class FingerprintDialogComposer(
    private val activity: ComponentActivity,
    private val viewModel: LoginViewModel,
    private val scope: CoroutineScope,
    private val dialogState: ModalBottomSheetState,
) {
    @Composable
    fun invokeComposable() {
        FingerprintAccounts(activity, viewModel, scope, dialogState)
    }
}
