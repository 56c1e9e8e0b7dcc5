/*
 * Reports true to onResult, then suspends until the bottom sheet is hidden.
 */
package app.webview2

import androidx.compose.material.ModalBottomSheetState

suspend fun showGalleryDialogSuspend(
    onResult: (Boolean) -> Unit,
    state: ModalBottomSheetState,
) {
    onResult(true)
    state.hide()
}
