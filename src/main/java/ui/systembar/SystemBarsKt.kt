/*
 * Defines a 30% black scrim and a transform that composites it over a colour. Also provides a
 * composable that remembers one WindowSystemBars per hosting view.
 */
package ui.systembar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalView

val scrimColor: Color = Color.Black.copy(alpha = 0.3F)

val colorTransform: (Color) -> Color = { color -> scrimColor.compositeOver(color) }

@Composable
fun rememberSystemBarsController(): SystemBars {
    val view = LocalView.current
    // Keyed on view, so a new controller is built only when LocalView changes.
    return remember(view) { WindowSystemBars(view) }
}
