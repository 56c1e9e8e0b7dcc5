/*
 * Declares how to colour the status and navigation bars, given a colour, whether icons should be
 * dark, and a transform for light content. Navigation bars also take a contrast-enforcement flag.
 */
package ui.systembar

import androidx.compose.ui.graphics.Color

interface SystemBars {
    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )

    /**
     * Default method that only forwards its arguments unchanged to setNavigationBarColor.
     */
    fun setNavigationBarColorDefault(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        this.setNavigationBarColor(
            color,
            darkIcons,
            navigationBarContrastEnforced,
            transformColorForLightContent
        )
    }

    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )
}
