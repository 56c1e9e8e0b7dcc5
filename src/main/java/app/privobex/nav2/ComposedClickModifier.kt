/*
 * Wraps a modifier so that a click goes back: it pops the NavController back stack and finishes
 * the activity when nothing could be popped, but only when AppUtils.isFastClick() returns false.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.navigation.NavController
import app.privobex.util.AppUtils

class ComposedClickModifier(
    private val navController: NavController,
    private val activity: ComponentActivity
) {
    /**
     * composed lets remember run per element, so each element keeps its own interaction source
     * across recompositions; indication = null means a press draws no ripple or highlight.
     */
    operator fun invoke(modifier: Modifier): Modifier = modifier.composed {
        val interactionSource = remember { MutableInteractionSource() }

        clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            if (!AppUtils.isFastClick()) {
                if (!navController.popBackStack()) {
                    activity.finish()
                }
            }
        }

    }
}
