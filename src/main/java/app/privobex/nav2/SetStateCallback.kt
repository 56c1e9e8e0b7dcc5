/*
 * Wraps a MutableState<String> as a (String) -> Unit callback; each call replaces the stored text.
 */
package app.privobex.nav2

import androidx.compose.runtime.MutableState

internal class SetStateCallback(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(msg: String) {
        textState.value = msg
    }
}
