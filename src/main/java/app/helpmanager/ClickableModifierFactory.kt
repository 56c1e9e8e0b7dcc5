/*
 * Builds a modifier that flips the caller's Boolean state on each tap with no press indication, so
 * anything reading that state recomposes with the new value.
 */
package app.helpmanager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ClickableModifierFactory(private val state: MutableState<Boolean>) {

    // Toggles the state on click, without a ripple
    fun invoke(modifier: Modifier): Modifier {
        // composed is needed because remember only runs in composition; it keeps one interaction
        // source per element across recompositions.
        return modifier.composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                state.value = !state.value
            }
        }
    }
}
