/*
 * Inverts the expanded Boolean state each time; calling twice returns it to where it started.
 */
package userhelp

import androidx.compose.runtime.MutableState

class ToggleExpandedAction(private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }
}
