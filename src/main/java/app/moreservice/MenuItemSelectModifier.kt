/*
 * Works like MenuItemModifier: a tap on the wrapped modifier calls the select callback with the
 * bound menu, and shows no ripple because the indication is null.
 */
package app.moreservice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.wy.gxyibaoapplication.bean.MenuBean

class MenuItemSelectModifier(
    private val onSelect: (MenuBean) -> Unit,
    private val menu: MenuBean
) {
    operator fun invoke(modifier: Modifier): Modifier =
        modifier.composed {
            // Remembered so one interaction source lasts across recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(interactionSource = interactionSource, indication = null, onClick = { onSelect(menu) })
        }
}
