/*
 * Records the current time as a page's start time whenever the effect runs, then returns an
 * AboutPageObserver built from the activity and that same state as the effect's result.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class AboutPageTimerEffect(
    private val startTimeState: MutableState<Long>,
    private val activity: ComponentActivity
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Set on every run, so re-entering the page restarts the timer instead of keeping an older
        // value.
        startTimeState.value = System.currentTimeMillis()
        return AboutPageObserver(activity, startTimeState)
    }
}
