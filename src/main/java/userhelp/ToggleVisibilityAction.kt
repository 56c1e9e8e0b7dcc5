/*
 * Negates the visibility Boolean state per call, so an even number of calls leaves it unchanged.
 */
package userhelp

import androidx.compose.runtime.MutableState

class ToggleVisibilityAction(private val visibilityState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibilityState.value = !visibilityState.value
    }
}
