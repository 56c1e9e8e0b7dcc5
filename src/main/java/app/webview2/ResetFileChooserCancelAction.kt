/*
 * Cancels the pending file chooser by sending null, then empties the shared callback state so a
 * later request starts fresh.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState

class ResetFileChooserCancelAction(
    private val fileCallbackState: MutableState<ValueCallback<Array<Uri>>?>
) : () -> Unit {
    override fun invoke() {
        readHzFileCallback(fileCallbackState)?.onReceiveValue(null)
        fileCallbackState.value = null
    }
}
