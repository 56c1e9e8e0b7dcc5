/*
 * Counts down 60 seconds in one-second ticks, writing whole remaining seconds to the shared state
 * and zero on finish.
 */
package accountsetting

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

/**
 * 短信验证码倒计时
 *
 * @param countdown 倒计时剩余秒数的状态
 */
class SmsCountDownTimer(
    private val countdown: MutableState<Int>
) : CountDownTimer(60000L, 1000L) {
    override fun onFinish() {
        countdown.value = 0
    }

    @SuppressLint("")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59400 ms gives 59.
        countdown.value = (millisUntilFinished / 1000).toInt()
    }
}
