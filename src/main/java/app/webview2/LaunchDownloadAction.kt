/*
 * Starts a coroutine in the given scope that shows the bottom sheet through SuspendDelayCoroutine;
 * invoke returns at once without waiting for the animation.
 */
package app.webview2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class LaunchDownloadAction(
    private val scope: CoroutineScope,
    private val webViewState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch { SuspendDelayCoroutine(webViewState) }
    }
}
