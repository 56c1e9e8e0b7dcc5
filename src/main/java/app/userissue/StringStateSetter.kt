/*
 * Adapts a MutableState<String> to a (String) -> Unit callback that overwrites the state with each
 * value it receives.
 */
package app.userissue

import androidx.compose.runtime.MutableState

class StringStateSetter(
    private val textState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value
    }
}
