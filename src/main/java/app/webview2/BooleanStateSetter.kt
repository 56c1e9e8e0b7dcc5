/*
 * Writes each received Boolean into the wrapped Compose state for its readers.
 */
package app.webview2

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    private val boolState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        boolState.value = value
    }
}
