/*
 * Holds shared size constants, most as sp text units and one as a raw float.
 */
package app.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object Sizes {
    // initial sizes
    val tinyPadding: TextUnit = 12.sp
    val elementHeight: TextUnit = 36.sp
    val largeSize: Float = 48f
    /**
     * Derived from largeSize: 48f is truncated to the Int 48, giving 48.sp.
     */
    val largePadding: TextUnit = largeSize.toInt().sp
    val mediumPadding: TextUnit = 20.sp
    val mediumSpacing: TextUnit = 16.sp
    val smallSpacing: TextUnit = 14.sp
    val smallPadding: TextUnit = 24.sp
    val mediumElementSize: TextUnit = 18.sp

}
