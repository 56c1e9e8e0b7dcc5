/*
 * Publishes the finished flag to the view model's loadingState3 stream, suspending for as long as
 * emit does.
 */
package app.login2

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

suspend fun countDownTimerCoroutine(
    viewModel: LoginViewModel,
    isFinished: Boolean
) {
    viewModel.loadingState3.emit(isFinished)
}
