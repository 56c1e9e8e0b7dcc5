package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class AboutPageObserver(
    private val activity: ComponentActivity,
    private val visitTime: MutableState<Long>,
) : DisposableEffectResult {
    /**
     * Runs when the owning effect leaves composition or its keys change.
     */
    override fun dispose() {
        // Only the visit start time is read; the stay duration is not sent anywhere.
        visitTime.value
    }
}
