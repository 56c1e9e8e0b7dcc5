package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun ClearFileChooserSuspend(
    webViewState: ModalBottomSheetState,
    fileCallbackState: MutableState<ValueCallback<Array<Uri>>?>
){
    // Runs first; the pending chooser is answered even if the coroutine is cancelled while hiding.
    try {
        webViewState.hide()
    } finally {
        readFileCallback(fileCallbackState)?.onReceiveValue(null)
        fileCallbackState.value = null
    }
}
