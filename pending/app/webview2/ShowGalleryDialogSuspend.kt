package app.webview2

import i0.y2_2

suspend fun showGalleryDialogSuspend(
    onResult: (Boolean) -> Unit,
    state: y2_2,
) {
    onResult(true)
    state.j()
}
