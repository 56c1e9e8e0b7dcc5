/*
 * Turns a modifier into a clickable one with no indication. Every click goes through
 * ThrottledClickAction, so the given action runs only when AppUtils.isFastClick returns false.
 */
package app.moreservice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3

class ThrottledClickModifier(
    private val action: () -> Unit
) : Lambda<Modifier>(3) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The wrapper keeps no state of its own, so building a new one on each recomposition
        // changes nothing.
        val throttled = ThrottledClickAction(action)
        // remember keeps one interaction source for this call site across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // Clickable without a ripple indication
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = throttled
        )
    }
}
