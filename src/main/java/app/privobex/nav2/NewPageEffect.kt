/*
 * Effect for the news detail page. On start it colors the status, navigation and system bars with
 * the scheme's primary color and records the time. The returned NewPageDisposable reports the page
 * leave with that time when the effect ends. YbNewsDetailScreen keys it on Unit, so it runs once
 * each time the page enters composition.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.google.accompanist.systemuicontroller.SystemUiController
import app.theme.ColorScheme
import kotlin.jvm.internal.Lambda

class NewPageEffect(
    val systemBars: SystemUiController,
    val colorScheme: () -> ColorScheme,
    val entryTime: MutableState<Long>,
    val activity: ComponentActivity
) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // colorScheme() is called once per bar, so each call reads whatever scheme the function
        // returns at that moment.
        systemBars.setStatusBarColor(colorScheme().primary.value)
        systemBars.setNavigationBarColor(colorScheme().primary.value)
        systemBars.setSystemBarsColor(colorScheme().primary.value)
        entryTime.value = System.currentTimeMillis()
        return NewPageDisposable(activity, entryTime)
    }
    class NewPageDisposable(
        val activity: ComponentActivity,
        val entryTime: MutableState<Long>
    ) : DisposableEffectResult {
        override fun dispose() {
            UmengReportOpsEx.reportPageLeave(
                activity,
                viewName = "医保新闻",
                eventId = "New_page",
                startTime = entryTime.value
            )
        }
    }
}
