/*
 * Adds a click handler to a given Modifier that opens the service route through OpenServiceAction,
 * with no ripple or other press indication.
 */
package app.home
import androidx.compose.runtime.Composable

import androidx.navigation.NavController
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

class ClickableModifier(
    private val navigator: NavController
) {
    @Composable operator fun invoke(
        modifier: Modifier
    ): Modifier {
        // remember keeps one interaction source across recompositions instead of making a new one
        // on each pass.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = OpenServiceAction(navigator)
        )
    }
}
