package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

// Disposed when the large-font home page is left
class BigPageExitTracker(
    private val activity: ComponentActivity,
    private val startTime: MutableState<Long>
) : DisposableEffectResult {

    override fun dispose() {
        startTime.value
    }
}
