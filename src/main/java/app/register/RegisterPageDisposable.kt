/*
 * Cleanup for the registration page's DisposableEffect: it stops the code countdown and resets
 * agreementChecked to false.
 */
package app.register

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.register.RegisterViewModel
import kotlinx.coroutines.launch

class RegisterPageDisposable(
    val viewModel: RegisterViewModel,
    val codeCountdownTimer: MutableState<CodeCountdownTimer>
) : DisposableEffectResult {
    override fun dispose() {
        codeCountdownTimer.value.cancel()
        // dispose cannot suspend, so the emit is launched in viewModelScope, which outlives the
        // composition.
        viewModel.viewModelScope.launch {
            viewModel.agreementChecked.emit(false)
        }
    }
}
