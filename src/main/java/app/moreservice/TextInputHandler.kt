/*
 * Input callback that writes each new text value into the given state.
 */
package app.moreservice

import androidx.compose.runtime.MutableState

class TextInputHandler(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) { textState.value = p1 }
}
