/*
 * Serves as a DisposableEffect body for a web view screen. When invoked, it sets the status bar to
 * a fixed colour and the navigation bar to the theme's primary colour. It then returns a result
 * whose dispose does nothing, so both colours stay as set after the screen leaves composition.
 */
package app.privobex.nav2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import app.theme.ColorScheme
import ui.systembar.SystemBars
import ui.systembar.setNavigationBarColor
import ui.systembar.setNavigationBarColorDefault
import ui.systembar.setStatusBarColor

class WebViewDisposableEffect(
    private val statusBarController: SystemBars,
    private val currentTheme: ColorScheme,
) : (DisposableEffectScope) -> DisposableEffectResult {

    private class WebViewDisposable : DisposableEffectResult {
        override fun dispose() {
        }
    }

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        statusBarController.setStatusBarColor(Color(4281301496L))
        statusBarController.setNavigationBarColorDefault(currentTheme.primary.value)
        return WebViewDisposable()
    }
}
