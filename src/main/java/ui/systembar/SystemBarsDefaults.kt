package ui.systembar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.SystemUiController

/** Status bar colour with the usual defaults: dark icons on a light colour. */
fun SystemBars.setStatusBarColor(color: Color, darkIcons: Boolean = color.luminance() > 0.5f) =
    setStatusBarColor(color, darkIcons, colorTransform)

/** Navigation bar colour with the usual defaults. */
fun SystemBars.setNavigationBarColor(color: Color, darkIcons: Boolean = color.luminance() > 0.5f) =
    setNavigationBarColor(color, darkIcons, true, colorTransform)

/** [setNavigationBarColor] through the interface's default member. */
fun SystemBars.setNavigationBarColorDefault(color: Color, darkIcons: Boolean = color.luminance() > 0.5f) =
    setNavigationBarColorDefault(color, darkIcons, true, colorTransform)

/** Accompanist's controller seen as [SystemBars], for the pages that take the project's type. */
class SystemUiBars(private val controller: SystemUiController) : SystemBars {
    override fun setStatusBarColor(color: Color, darkIcons: Boolean, transformColorForLightContent: (Color) -> Color) =
        controller.setStatusBarColor(color, darkIcons, transformColorForLightContent)

    override fun setNavigationBarColor(
        color: Color, darkIcons: Boolean, navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) = controller.setNavigationBarColor(color, darkIcons, navigationBarContrastEnforced, transformColorForLightContent)
}
