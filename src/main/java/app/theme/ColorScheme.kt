/*
 * Groups seventeen named theme colors, each held in Compose mutable state. A composable that reads
 * a color's value is recomposed when that state is written, as AppTheme does for the light scheme.
 */
package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class ColorScheme(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    disabled: Color,
    divider: Color,
    outline: Color,
    scrim: Color,
    shadow: Color
) {
    /**
     * Each constructor argument seeds a separate state holder of the same name, and the holders
     * can be written later without building a new scheme.
     */
    val primary = mutableStateOf(primary)
    val primaryVariant = mutableStateOf(primaryVariant)
    val secondary = mutableStateOf(secondary)
    val secondaryVariant = mutableStateOf(secondaryVariant)
    val background = mutableStateOf(background)
    val surface = mutableStateOf(surface)
    val error = mutableStateOf(error)
    val onPrimary = mutableStateOf(onPrimary)
    val onSecondary = mutableStateOf(onSecondary)
    val onBackground = mutableStateOf(onBackground)
    val onSurface = mutableStateOf(onSurface)
    val onError = mutableStateOf(onError)
    val disabled = mutableStateOf(disabled)
    val divider = mutableStateOf(divider)
    val outline = mutableStateOf(outline)
    val scrim = mutableStateOf(scrim)
    val shadow = mutableStateOf(shadow)

    /**
     * Reads the current primary value, so a call during composition subscribes the caller to later
     * writes.
     */
    fun getPrimary() = primary.value
}
