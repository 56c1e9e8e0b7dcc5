/*
 * Selects a fixed text: it writes the text to the shared state first and then reports it with its
 * index. Because of this order, onValue already sees the new state.
 */
package app.webview2

import androidx.compose.runtime.MutableState

internal class ValueDispatchLambda(
    private val text: String,
    private val onValue: (Int, String) -> Unit,
    private val index: Int,
    private val state: MutableState<String>,
) : Function0<Unit> {
    override operator fun invoke() {
        state.value = text
        onValue(index, text)
    }
}
