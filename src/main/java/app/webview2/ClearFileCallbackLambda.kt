/*
 * Cancels a pending WebView file chooser by answering its callback with null, then clears the
 * stored callback so it cannot be answered again.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState

internal class ClearFileCallbackLambda(
    private val fileCallback: MutableState<ValueCallback<Array<Uri>>?>,
) : Function0<Unit> {
    override operator fun invoke() {
        fileCallback.readHzFileCallback()?.onReceiveValue(null)
        fileCallback.value = null
    }
}
