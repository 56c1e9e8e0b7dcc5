/*
 * Implements SystemBars on the window of the Activity hosting a Compose view. Construction finds
 * that Activity by unwrapping the view's context, then keeps its window and a
 * WindowInsetsControllerCompat for it. Each setter first sets the icon appearance through the
 * controller, reads it back, and then writes the bar colour to the window.
 */
package ui.systembar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

class WindowSystemBars(val view: View) : SystemBars {
    private val window: Window

    private val insetsHelper: WindowInsetsControllerCompat

    init {
        val viewContext = view.context
        var currentContext: Context = viewContext
        var window: Window? = null
        // Walk up the wrapper chain until the hosting Activity is reached
        while (currentContext is ContextWrapper) {
            // The Activity check comes before unwrapping because an Activity is itself a
            // ContextWrapper; a chain that ends without one leaves window null.
            if (currentContext is Activity) {
                window = currentContext.window
                break
            }
            currentContext = currentContext.baseContext
        }
        // Construction throws IllegalArgumentException when no Activity is found, for example for
        // a view built on an application context.
        requireNotNull(window) { "The Compose View must be hosted in an Activity with a Window!" }
        this.window = window
        this.insetsHelper = WindowInsetsControllerCompat(window, view)
    }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        insetsHelper.isAppearanceLightStatusBars = darkIcons
        // Reads back the flag just set; if the controller reports it is not in effect, the colour
        // from transformColorForLightContent is used instead.
        val useDarkIcons = darkIcons && insetsHelper.isAppearanceLightStatusBars
        window.statusBarColor = when {
            // With colorTransform, for example, white becomes white with the 30% black scrim
            // composited over it.
            darkIcons && !useDarkIcons -> transformColorForLightContent(color).toArgb()
            else -> color.toArgb()
        }
    }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        insetsHelper.isAppearanceLightNavigationBars = darkIcons
        // isNavigationBarContrastEnforced exists only from API 29 (Q), so older versions skip the
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = navigationBarContrastEnforced
        }
        // Same read-back rule as the status bar: dark icons requested but not applied switch to
        // the transformed colour.
        val useDarkIcons = darkIcons && insetsHelper.isAppearanceLightNavigationBars
        window.navigationBarColor = when {
            darkIcons && !useDarkIcons -> transformColorForLightContent(color).toArgb()
            else -> color.toArgb()
        }
    }
}
