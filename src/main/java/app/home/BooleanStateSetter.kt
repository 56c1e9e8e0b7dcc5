/*
 * Wraps a MutableState<Boolean> as a (Boolean) -> Unit callback that forwards each value to
 * setExpanded.
 */
package app.home

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val visibleState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        visibleState.setExpanded(show)
    }
}
