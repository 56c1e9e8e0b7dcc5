/*
 * Links the registration flag to the code countdown: each true value on agreementChecked starts
 * the current timer.
 */
package app.register

import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.register.RegisterViewModel

suspend fun registerPageCollect(
    viewModel: RegisterViewModel,
    codeCountdownTimer: MutableState<CodeCountdownTimer>
) {
    // collect suspends until the coroutine is cancelled; false values are ignored.
    viewModel.agreementChecked.collect {
        if (it) {
            codeCountdownTimer.value.start()
        }
    }
}
