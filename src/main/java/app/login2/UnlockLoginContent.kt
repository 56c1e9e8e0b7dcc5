/*
 * Composable that renders ThirdPartyLogin with the same view model, fingerprint flag, activity and
 * callbacks, adding nothing of its own.
 */
package app.login2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

@Composable
internal fun UnlockLoginContent(
    viewModel: LoginViewModel,
    isFingerprint: Boolean,
    activity: ComponentActivity,
    onSuccess: () -> Unit,
    onCancel: () -> Unit
) {
    ThirdPartyLogin(viewModel, isFingerprint, activity, onSuccess, onCancel)
}
