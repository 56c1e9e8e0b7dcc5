/*
 * Disposal handler for a DisposableEffect: cancels the SMS countdown timer held in jobState, then
 * starts countDownTimerCoroutine with false on the view model's scope.
 */
package app.login2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import kotlinx.coroutines.launch

internal class CountdownCancelAction(
    private val viewModel: LoginViewModel,
    private val jobState: MutableState<SmsCountdownTimer?>
) : DisposableEffectResult {
    override fun dispose() {
        // Throws if the state holds no timer.
        jobState.value!!.cancel()
        viewModel.viewModelScope.launch { countDownTimerCoroutine(viewModel, false) }
    }
}
