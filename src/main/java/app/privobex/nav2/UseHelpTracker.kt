package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Holds the activity for as long as the returning effect stays active.
 */
class UseHelpTracker(
    private val activity: ComponentActivity,
    private val startTime: MutableState<Long>,
) : DisposableEffectResult {
    override fun dispose() {
        // The start time is read, but no page-end report is sent.
        startTime.value
    }
}
