/*
 * Counts down sixty seconds in one-second ticks, writing the whole seconds left into the given
 * state and setting it to 0 when finished.
 */
package app.register

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

@SuppressLint("SetTextI18n")
class CodeCountdownTimer(private val state: MutableState<Int>): CountDownTimer(60 * 1000L, 1000) {

    override fun onFinish() {
        state.value = 0
    }
    override fun onTick(millisUntilFinished: Long) {
        state.value = (millisUntilFinished / 1000).toInt()

    }

}
