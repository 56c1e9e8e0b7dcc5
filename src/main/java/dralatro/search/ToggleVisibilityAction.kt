/*
 * Flips the boolean state on each call, so two calls restore the original value.
 */
package dralatro.search

import androidx.compose.runtime.MutableState

class ToggleVisibilityAction(private val visibleState: MutableState<Boolean>): () -> Unit{
    override fun invoke() {
        visibleState.value = !visibleState.value
    }
}
