/*
 * Colors the status bar and navigation bar when a screen enters composition. The color comes from
 * the primary color of the scheme held in eventChannel, read when invoke runs. The returned result
 * restores nothing on disposal, so the colors stay as set.
 */
package app.privobex.nav2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.theme.ColorScheme
import ui.systembar.SystemBars
import ui.systembar.setNavigationBarColor
import ui.systembar.setNavigationBarColorDefault
import ui.systembar.setStatusBarColor
import kotlin.jvm.internal.Ref

internal class ScreenEnterEffect(
    private val analytics: SystemBars,
    private val eventChannel: Ref.ObjectRef<ColorScheme>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // 进入组合时执行的效果
        analytics.setStatusBarColor(eventChannel.element.primary.value)
        analytics.setNavigationBarColorDefault(eventChannel.element.primary.value)
        analytics.setNavigationBarColor(eventChannel.element.primary.value)

        // 返回一个 DisposableEffectResult 对象，以处理清理工作
        return object : DisposableEffectResult {
            override fun dispose() {
                // 在组合被销毁时被调用（离开页面）
            }
        }
    }
}
