/*
 * Stores each Uri it receives, null included, in the given MutableState, replacing the previous
 * value.
 */
package app.webview2

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class UpdateUriLambda(
    private val uriState: MutableState<Uri?>,
) : Function1<Uri?, Unit> {
    override operator fun invoke(value: Uri?) {
        uriState.value = value
    }
}
