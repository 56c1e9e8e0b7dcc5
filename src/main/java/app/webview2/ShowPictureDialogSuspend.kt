/*
 * Takes the same steps as showGalleryDialogSuspend: it reports true, then hides the sheet.
 */
package app.webview2

import androidx.compose.material.ModalBottomSheetState

suspend fun showPictureDialogSuspend(
    onResult: (Boolean) -> Unit,
    state: ModalBottomSheetState,
) {
    onResult(true)
    state.hide()
}
