/*
 * Colors the system bars for the digital image page when its DisposableEffect starts, and reports
 * how long the page was shown when the effect ends. invoke writes the start time into entryTime
 * and hands the same state to DigitalPageDisposable, whose dispose reads it back.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import ui.systembar.SystemBars
import ui.systembar.setNavigationBarColor
import ui.systembar.setStatusBarColor
import app.theme.ColorScheme
import kotlin.jvm.internal.Lambda

class DigitalImageEffect(
    val systemBars: SystemBars,
    val colorScheme: () -> ColorScheme,
    val entryTime: MutableState<Long>,
    val activity: ComponentActivity
) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * The status bar gets a fixed color, while the navigation bar follows the scheme's primary
     * color.
     */
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        systemBars.setStatusBarColor(Color(0xFF2C3F67))
        systemBars.setNavigationBarColor(colorScheme().primary.value)
        // Written before the disposable is returned, so the dispose paired with this start reads
        // this start's time.
        entryTime.value = System.currentTimeMillis()
        return DigitalPageDisposable(activity, entryTime)
    }
    class DigitalPageDisposable(
        val activity: ComponentActivity,
        val entryTime: MutableState<Long>
    ) : DisposableEffectResult {
        override fun dispose() {
            UmengReportOpsEx.reportPageLeave(
                activity,
                viewName = "数字影像-H5",
                eventId = "Digital_page",
                startTime = entryTime.value
            )
        }
    }
}
