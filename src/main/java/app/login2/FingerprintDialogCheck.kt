/*
 * Handles a tap by launching a fingerprint login query through the view model's launchUI. It
 * passes one callback for a single matched fingerprint and a wrapped sheet callback for when
 * several accounts match.
 */
package app.login2

import androidx.activity.ComponentActivity
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

/**
 * 指纹登录点击:非快速点击且指纹可用时,查询指纹登录信息
 */
internal class FingerprintDialogCheck(
    private val activity: ComponentActivity,
    private val viewModel: LoginViewModel,
    private val onShowSheet: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // If either check fails, the tap does nothing.
        if (!AppUtils.isFastClick()) {
            if (AppUtils.checkFingerprintAvailable(activity)) {
                val onResult = FingerprintDataHandler(activity, viewModel)
                val onSheet = CallbackWrapper(onShowSheet)
                // Both callbacks are built before launching, so the coroutine captures ready-made
                // handlers.
                viewModel.launchUI {
                    QueryFingerPrintJob(
                        viewModel = viewModel,
                        onSingleFingerprint = onResult,
                        onMultipleAccounts = onSheet
                    )()
                }
            }
        }
    }
}
