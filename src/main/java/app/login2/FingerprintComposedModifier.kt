/*
 * Builds a click modifier that starts fingerprint login for one saved account. A tap is dropped
 * when AppUtils.isFastClick reports a rapid repeat. Otherwise the bottom sheet is hidden in the
 * given scope. On Android P or later, an account with fingerprint enabled goes through
 * FingerprintAuth before viewModel.fingerprintLogin runs, and any other account gets a toast.
 */
package app.login2

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.privobex.util.AppUtils
import app.webview2.FingerprintAuth
import com.wy.gxyibaoapplication.bean.LoginUserFingerprint
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FingerprintComposedModifier(  // 指纹登录逻辑
    private val scope: CoroutineScope, private val fingerprint: LoginUserFingerprint,
    private val activity: ComponentActivity, private val dialogState: ModalBottomSheetState,
    private val viewModel: LoginViewModel,
) {
    @Composable
    fun createModifier(modifier: Modifier): Modifier {
        // Remembered so the same source survives recomposition; indication null draws no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(interactionSource = interactionSource, indication = null) {
            if (AppUtils.isFastClick()) return@clickable
            // Launched without waiting, so the checks below run while the sheet is still closing.
            scope.launch { dialogState.hide() }
            // Below Android P the sheet closes and nothing else happens, not even the toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (fingerprint.open) {
                    FingerprintAuth.authenticate(activity) {
                        viewModel.fingerprintLogin(fingerprint)
                    }
                } else {
                    AppUtils.showToast("该账号尚未设置指纹登录")
                }
            }
        }
    }
}
