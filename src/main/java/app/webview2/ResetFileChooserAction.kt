/*
 * Answers the pending file chooser with null, meaning no file, then clears the stored callback so
 * it is not answered again.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState

class ResetFileChooserAction(
    private val fileCallbackState: MutableState<ValueCallback<Array<Uri>>?>
) : () -> Unit {
    override fun invoke() {
        readHzFileCallback(fileCallbackState)?.onReceiveValue(null)
        fileCallbackState.value = null
    }
}
