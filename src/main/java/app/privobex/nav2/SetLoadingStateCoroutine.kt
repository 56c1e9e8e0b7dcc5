/*
 * Suspends while emitting the given state into the view model's privacyDialogState.
 */
package app.privobex.nav2

import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

suspend fun SetLoadingStateCoroutine(
    viewModel: GxybMainViewModel,
    state: Boolean
) {
    viewModel.privacyDialogState.emit(state)
}
