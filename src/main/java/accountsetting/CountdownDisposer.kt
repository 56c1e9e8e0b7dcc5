package accountsetting

import androidx.compose.runtime.DisposableEffectResult

/**
 * Cancels the countdown timer when the effect leaves the composition.
 */
class CountdownDisposer(val stateHolder: androidx.compose.runtime.MutableState<SmsCountDownTimer>) :
    DisposableEffectResult {

    @Override
    override fun dispose() {
        // Reads the current timer when disposed, so a replaced timer is the one cancelled.
        stateHolder.value.cancel()
    }
}
