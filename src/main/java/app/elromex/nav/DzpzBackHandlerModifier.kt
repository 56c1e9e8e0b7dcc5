/*
 * Turns any composable into a silent back control: its clicks leave the current page through
 * FinishActivityAction, and they show no ripple or press feedback.
 */
package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.navigation.NavHostController

/** Makes the element a click target without ripple that runs [FinishActivityAction]. */
fun Modifier.dzpzBackHandlerModifier(
    navController: NavHostController,
    activity: ComponentActivity
): Modifier = composed {
    // The interaction source is remembered so it survives recomposition. Because indication is
    // null, a press draws nothing.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = FinishActivityAction(navController, activity)::invoke
    )
}
