/*
 * Hides the sheet, then passes null to the callback from readHzFileCallback and clears the stored
 * state, so WebView treats the chooser as cancelled.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState

suspend fun resetFileChooserSuspend(
    state: ModalBottomSheetState,
    filePathCallback: MutableState<ValueCallback<Array<Uri>>?>
) {
    state.hide()
    readHzFileCallback(filePathCallback)?.onReceiveValue(null)
    filePathCallback.value = null
}
