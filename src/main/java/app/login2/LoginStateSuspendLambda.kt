/*
 * Whenever loadingState3 emits true, starts the countdown timer then held in the state; false
 * values are ignored and collection lasts until the flow ends.
 */
package app.login2

import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

class LoginStateSuspendLambda(
    private val viewModel: LoginViewModel,
    private val smsCountDownTimerState: MutableState<SmsCountdownTimer>,
) {
    suspend fun invokeLambda() {
        viewModel.loadingState3.collect { loading ->
            if (loading) smsCountDownTimerState.value.start()
        }
    }
}
