/*
 * Empties the given text state, so anything that reads it sees blank text.
 */
package app.moreservice

import androidx.compose.runtime.MutableState

class ClearSearchAction(private val textState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        textState.value = ""
    }
}
