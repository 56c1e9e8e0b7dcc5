/*
 * Registers a Compose dispose handler that cancels the CountDownTimer held in the state, so a
 * countdown stops when the effect leaves composition.
 */
package app.findpassword

import android.os.CountDownTimer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * The timer is read when disposal happens, so a timer swapped into the state later is the one
 * cancelled.
 */
fun DisposableEffectScope.cancelOnDispose(jobState: MutableState<out CountDownTimer>): DisposableEffectResult =
    onDispose {
        // 页面卸载时取消倒计时
        jobState.value.cancel()
    }
