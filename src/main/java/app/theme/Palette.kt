/*
 * Defines the fixed colors that the theme schemes are built from, as ARGB values in 0xAARRGGBB
 * form. Most entries are fully opaque, with alpha FF.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object Palette {
    // Base colors
    val transparent = Color(0)
    val white = Color(0xFFFFFFFF)
    /**
     * Alpha 0x25 is 37 of 255, about 15% opacity over black.
     */
    val translucentBlack = Color(0x25000000)
    val surfaceWhite = Color(0xFFFFFFFF)
    val lightGray50 = Color(0xFFF7F7F7)
    val lightGray100 = Color(0xFFEDEDED)
    val lightGray200 = Color(0xFFE5E5E5)
    val lightGray300 = Color(0xFFD5D5D5)
    val lightGray400 = Color(0xFFCCCCCC)
    val black = Color(0xFF000000)
    val darkGray800 = Color(0xFF1E1E1E)
    val darkGray900 = Color(0xFF111111)
    val darkGray850 = Color(0xFF191919)
    val darkGray700 = Color(0xFF252525)
    val darkGray600 = Color(0xFF2C2C2C)
    val deepGreen = Color(0xFF07130A)
    val darkGray650 = Color(0xFF292929)
    val gray = Color(0xFF888888)
    val warmGray = Color(0xFFCCC7BF)
    val gray600 = Color(0xFF767676)
    val gray300 = Color(0xFFB2B2B2)
    val gray700 = Color(0xFF5E5E5E)
    val lightGreen = Color(0xFFB0EB6E)
    val mutedGreen = Color(0xFF6DB476)
    val green = Color(0xFF67BF63)
    val red = Color(0xFFFF0000)
    val softRed = Color(0xFFDF5554)
    val errorRed = Color(0xFFDD302E)
    val lightRed = Color(0xFFF77B7A)
    val crimson = Color(0xFFD42220)
    val darkRed = Color(0xFFC51614)
    val coral = Color(0xFFF74D4B)
    val rose = Color(0xFFDC514E)
    val sand = Color(0xFFCBC7BF)
    val yellow = Color(0xFFF6CA23)
    val blue = Color(0xFF0000FF)
    val skyBlue = Color(0xFF3CA0F6)
    val teal = Color(0xFF018786)
    val orange = Color(0xFFD87831)
}
