/*
 * Disposable effect for the guide screen, run when the screen enters composition. It colors the
 * system bars and stamps the entry time into shared state. colorScheme is a mutable reference, so
 * the theme in effect when the effect runs is used, not the one seen when this object was built.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.theme.ColorScheme
import androidx.compose.ui.graphics.Color
import ui.systembar.SystemBars
import ui.systembar.setNavigationBarColorDefault
import ui.systembar.setStatusBarColor
import kotlin.jvm.internal.Ref

internal class GuideDisposableEffect(
    private val systemBars: SystemBars,
    private val colorScheme: Ref.ObjectRef<ColorScheme>,
    private val startTimeState: MutableState<Long>,
    private val activity: ComponentActivity
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // 进入组合时执行的效果
        systemBars.setStatusBarColor(Color(0xFF2F79F8))
        systemBars.setNavigationBarColorDefault(colorScheme.element.primary.value)
        // Stores the entry time in milliseconds in the caller's state, so code holding the same
        // state can work out time on screen.
        startTimeState.value = System.currentTimeMillis()
        // 返回一个 DisposableEffectResult 对象，以处理清理工作
        return object : DisposableEffectResult {
            override fun dispose() {
                // 在组合被销毁时被调用（离开页面）
                startTimeState.value
            }
        }
    }
}
