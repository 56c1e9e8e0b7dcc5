/*
 * Suspends until the modal bottom sheet has finished animating open or the coroutine is cancelled.
 */
package app.webview2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun SuspendDelayCoroutine(webViewState: ModalBottomSheetState) {
    webViewState.show()
}
