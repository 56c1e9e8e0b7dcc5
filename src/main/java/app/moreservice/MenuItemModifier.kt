/*
 * Wraps a modifier so that a tap calls the callback with the bound menu. The null indication means
 * the tap shows no ripple.
 */
package app.moreservice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.wy.gxyibaoapplication.bean.MenuBean

class MenuItemModifier(
    private val onClick: (MenuBean) -> Unit,
    private val menu: MenuBean
) {
    operator fun invoke(modifier: Modifier): Modifier =
        modifier.composed {
            // Remembered so the same interaction source lasts across recompositions of the
            // composed modifier.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(interactionSource, null, onClick = { onClick(menu) })
        }
}
