/*
 * Runs a 60-second countdown on the phone validation button, ticking once per second. The button
 * is disabled while counting and re-enabled when the timer ends.
 */
package app.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.wy.gxyibaoapplication.activity.ZfbCertifyActivity

class ZfbCountdownTimer(val activity: ZfbCertifyActivity) : CountDownTimer(60000, 1000) {
    override fun onFinish() {
        activity.binding.btnPhoneValid.setEnabled(true)
        activity.binding.btnPhoneValid.setText("")
    }

    @SuppressLint("")
    override fun onTick(millisUntilFinished: Long) {
        if (activity.binding.btnPhoneValid.isEnabled()) {
            //设置按钮为不可点击
            activity.binding.btnPhoneValid.setEnabled(false)
        }
        // Integer division gives whole seconds left, so 45999 ms shows 45秒.
        activity.binding.btnPhoneValid.setText("${millisUntilFinished / 1000}秒")
    }
}
