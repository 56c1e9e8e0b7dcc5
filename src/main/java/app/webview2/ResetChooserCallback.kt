/*
 * Cancels a pending file chooser: null goes to the callback that readFileCallback returns, and
 * then the stored callback is cleared so it is not answered twice.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState

class ResetChooserCallback(private val filePathCallback: MutableState<ValueCallback<Array<Uri>>?>) : () -> Unit {
    override fun invoke() {
        readFileCallback(filePathCallback)?.onReceiveValue(null)
        filePathCallback.value = null
    }
}
