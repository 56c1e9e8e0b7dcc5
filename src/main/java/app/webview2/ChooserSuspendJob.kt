/*
 * Suspends while the bottom sheet opens; the chrome client launches it once permissions pass.
 */
package app.webview2

import androidx.compose.material.ModalBottomSheetState

suspend fun chooserSuspendJob(
    state: ModalBottomSheetState,
) {
    state.show()
}
