/*
 * Makes a modifier clickable with no ripple or other indication, remembering one interaction
 * source so recomposition does not replace it.
 */
package app.webview2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ComposedModifierFactory(modifier: Modifier, action: () -> Unit): Modifier {
    return modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) {
        action()
    }
}
