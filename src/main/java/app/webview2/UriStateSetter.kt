/*
 * Stores the received Uri in the shared state, replacing any earlier value.
 */
package app.webview2

import android.net.Uri
import androidx.compose.runtime.MutableState

class UriStateSetter(
    private val uriState: MutableState<Uri?>
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        uriState.value = uri
    }
}
