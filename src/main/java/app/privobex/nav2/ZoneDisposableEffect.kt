/*
 * Acts as the body of a Compose DisposableEffect for the zone page. When the page enters, it sets
 * the status and navigation bar colors from the primary color of the current scheme and stamps the
 * entry time. It then returns a disposer that reads that time when the page leaves.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.theme.ColorScheme
import kotlin.jvm.internal.Ref
import ui.systembar.SystemBars
import ui.systembar.setNavigationBarColor
import ui.systembar.setNavigationBarColorDefault
import ui.systembar.setStatusBarColor

internal class ZoneDisposableEffect(
    private val tracker: SystemBars,
    private val zoneState: Ref.ObjectRef<ColorScheme?>,
    private val enterTime: MutableState<Long>,
    private val activity: ComponentActivity,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Returned by invoke and holds the same time state, so the dispose call sees the stamp written
     * on entry.
     */
    private class ZonePageDisposer(
        private val activity: ComponentActivity,
        private val enterTime: MutableState<Long>,
    ) : DisposableEffectResult {
        override fun dispose() {
            // Only the entry time is read; the stay duration is not sent anywhere.
            enterTime.value
        }
    }

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // The `!!` throws if the scheme reference holds null. All three bar calls use the same
        // primary value.
        tracker.setStatusBarColor(zoneState.element?.primary!!.value)
        tracker.setNavigationBarColorDefault(zoneState.element?.primary!!.value)
        tracker.setNavigationBarColor(zoneState.element?.primary!!.value)
        // Wall-clock milliseconds, taken after the bars are colored.
        enterTime.value = System.currentTimeMillis()
        return ZonePageDisposer(activity, enterTime)
    }
}
