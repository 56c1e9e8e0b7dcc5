package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.theme.ColorScheme
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Colors every system bar with the scheme's primary color and stamps the entry time when the
 * effect starts.
 */
internal class ShareQrCodeEffect(
    private val shareDialogState: SystemUiController,
    private val shareInfoRef: ColorScheme,
    private val startTimeState: MutableState<Long>,
    private val activity: ComponentActivity
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        shareDialogState.setStatusBarColor(shareInfoRef.primary)
        shareDialogState.setNavigationBarColor(shareInfoRef.primary)
        shareDialogState.setSystemBarsColor(shareInfoRef.primary)
        startTimeState.value = System.currentTimeMillis()
        return object : DisposableEffectResult {
            // Dispose only reads the start time. The bar colors set above stay in place after
            // leaving.
            override fun dispose() {
                // The stay time is read on leaving the page; nothing is reported
                startTimeState.value
            }
        }
    }
}
