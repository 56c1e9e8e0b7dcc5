/*
 * Paints the status and navigation bars with the scheme's primary color and stamps the current
 * time into a shared state when the effect starts. It then returns a disposal result that reads
 * that state when the page leaves.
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

internal class ShareQrCodeEffect(
    private val shareDialogState: SystemBars,
    private val shareInfoRef: ColorScheme,
    private val startTimeState: MutableState<Long>,
    private val activity: ComponentActivity
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The three bar calls run in this order before the timestamp is taken.
        // setNavigationBarColorDefault receives the same primary color as the call before it.
        shareDialogState.setStatusBarColor(shareInfoRef.primary.value)
        shareDialogState.setNavigationBarColor(shareInfoRef.primary.value)
        shareDialogState.setNavigationBarColorDefault(shareInfoRef.primary.value)
        // Overwritten on every run, so the state always holds the latest entry time.
        startTimeState.value = System.currentTimeMillis()
        return object : DisposableEffectResult {
            override fun dispose() {
                // The stay time is read on leaving the page; nothing is reported
                startTimeState.value
            }
        }
    }
}
