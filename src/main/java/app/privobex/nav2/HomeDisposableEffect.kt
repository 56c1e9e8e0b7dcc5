/*
 * Runs as the body of a Compose DisposableEffect. On entry it pushes the theme's primary color to
 * the status and navigation bars and stamps the current time into shared state. It then returns a
 * handler that Compose calls when the effect leaves composition or restarts. The color is read
 * from the ObjectRef at that moment, so a later change to the referenced scheme only takes effect
 * on the next run.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.theme.ColorScheme
import ui.systembar.SystemBars
import ui.systembar.setNavigationBarColor
import ui.systembar.setNavigationBarColorDefault
import ui.systembar.setStatusBarColor
import kotlin.jvm.internal.Ref

class HomeDisposableEffect(
    private val systemBarTintManager: SystemBars,
    private val backgroundColorFromTheme: Ref.ObjectRef<ColorScheme>,
    private val enterTimeMillis: MutableState<Long>,
    private val activity: ComponentActivity,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        systemBarTintManager.setStatusBarColor(backgroundColorFromTheme.element.primary.value)
        systemBarTintManager.setNavigationBarColorDefault(backgroundColorFromTheme.element.primary.value)
        systemBarTintManager.setNavigationBarColor(backgroundColorFromTheme.element.primary.value)
        // 在 DisposableEffect 中记录进入时间
        enterTimeMillis.value = System.currentTimeMillis()
        return HomeDisposeHandler(activity, enterTimeMillis)
    }

    /**
     * Receives the same enterTimeMillis state that invoke has just set, so dispose sees the entry
     * time of this run.
     */
    class HomeDisposeHandler(
        private val activity: ComponentActivity,
        private val enterTimeMillis: MutableState<Long>
    ) : DisposableEffectResult {
        override fun dispose() {
            enterTimeMillis.value
        }

    }
}
