/*
 * Publishes the finished flag to the view model's unusedState stream, suspending for as long as
 * emit does.
 */
package app.login2

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

suspend fun unlockCountDownCoroutine(
    viewModel: LoginViewModel,
    isFinished: Boolean
) {
    viewModel.unusedState.emit(isFinished)
}
