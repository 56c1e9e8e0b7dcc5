/*
 * Writes the negation of each received flag into the Compose state, so true becomes false.
 */
package app.webview

import androidx.compose.runtime.MutableState

internal class LoadingToggle(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        state.value = !it
    }
}
