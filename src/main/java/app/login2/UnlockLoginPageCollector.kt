/*
 * Collects the view model's unusedState flow for as long as the coroutine runs. It starts the
 * countdown timer held in the given state each time true arrives.
 */
package app.login2

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class UnlockLoginPageCollector(
    private val viewModel: LoginViewModel,
    private val state: MutableState<SmsCountdownTimer>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.unusedState.collect(StartOnLoadCollector(state))
    }

    private class StartOnLoadCollector(
        private val state: MutableState<SmsCountdownTimer>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // False values are ignored. The timer is read at emit time, so if the state's timer
            // has been replaced, the newer one is started.
            if (value) { state.value.start() }
        }
    }
}
