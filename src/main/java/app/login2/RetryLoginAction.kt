/*
 * Dispose handler for a DisposableEffect. It cancels the countdown timer held in the state, then
 * launches unlockCountDownCoroutine with false in viewModelScope, which stays alive after the
 * composition is gone.
 */
package app.login2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import kotlinx.coroutines.launch
import app.login2.SmsCountdownTimer as UnlockCountdownTimer

class RetryLoginAction(private val viewModel: LoginViewModel, private val pendingJobState: MutableState<UnlockCountdownTimer>) : DisposableEffectResult {
    override fun dispose() {
        pendingJobState.value.cancel()
        viewModel.viewModelScope.launch {
            unlockCountDownCoroutine(viewModel, false)
        }
    }
}
