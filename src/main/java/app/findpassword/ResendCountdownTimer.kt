/*
 * Counts down sixty seconds in one-second steps, writing the whole seconds left into a Compose
 * state and writing zero at the end.
 */
package app.findpassword

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

class ResendCountdownTimer(val countState: MutableState<Int>) : CountDownTimer(60000, 1000) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 59400 ms left shows as 59.
        countState.value = (millisUntilFinished / 1000).toInt()
    }

    override fun onFinish() {
        countState.value = 0
    }
}
