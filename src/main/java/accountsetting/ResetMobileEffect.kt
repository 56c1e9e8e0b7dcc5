package accountsetting

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel

/**
 * Starts the countdown timer each time the view model emits true.
 */
suspend fun ResetMobileEffect(
    viewModel: AccountSettingViewModel,
    visibleState: androidx.compose.runtime.MutableState<SmsCountDownTimer>
) {
    // Suspends for as long as codeSent keeps emitting; false emissions do nothing.
    viewModel.codeSent.collect {
        if (it) {
            // Reads the state on each emission, so a replaced timer is the one started.
            visibleState.value.start()
        }
    }
}
