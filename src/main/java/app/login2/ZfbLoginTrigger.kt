/*
 * Click handler that drops rapid repeat taps and starts ZfbLoginCoroutine via the view model's
 * launchIO, but only when checkAgreed returns true.
 */
package app.login2

import androidx.activity.ComponentActivity
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

/**
 * 支付宝登录触发器 — Function0<Unit>
 */
internal class ZfbLoginTrigger(
    private val isFingerprint: Boolean,
    private val onSuccess: () -> Unit,
    private val viewModel: LoginViewModel,
    private val activity: ComponentActivity
) : Function0<Unit> {
    override fun invoke() {
        if (!AppUtils.isFastClick()) {
            if (checkAgreed(isFingerprint, onSuccess)) {
                // The launched coroutine switches to the main dispatcher itself for the auth-code
                // step.
                viewModel.launchIO(coroutine = ZfbLoginCoroutine(viewModel, activity))
            }
        }
    }
}
