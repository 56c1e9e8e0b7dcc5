/*
 * Adds a click with no ripple that runs action only when AppUtils.isFastClick reports the click is
 * not too soon after an earlier one.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.privobex.util.AppUtils

fun Modifier.GuardedClickModifier(action: () -> Unit): Modifier {
    return this.composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            if (!AppUtils.isFastClick()) {
                action()
            }
        }
    }
}
