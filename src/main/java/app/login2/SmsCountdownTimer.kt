/*
 * Counts down 60 seconds in one-second ticks, writing the remaining whole seconds into shared
 * state and 0 at the end.
 */
package app.login2

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

class SmsCountdownTimer(
    private val countdown: MutableState<Int>
) : CountDownTimer(60 * 1000, 1000) {
    // 倒计时结束

    override fun onFinish() {

        countdown.value=0

    }


    // 倒计时进行中

    @SuppressLint("")
    override fun onTick(p0: Long) {

        // Division truncates, so a tick with 59 800 ms left writes 59.
        countdown.value = (p0 / 1000).toInt()

    }
}
