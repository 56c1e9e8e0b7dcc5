/*
 * Adapts a MutableState<Uri?> to a (Uri) -> Unit callback that stores each Uri it receives.
 */
package app.userissue

import android.net.Uri
import androidx.compose.runtime.MutableState

class UriStateSetter(
    private val uriState: MutableState<Uri?>,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) { uriState.value = uri }
}
