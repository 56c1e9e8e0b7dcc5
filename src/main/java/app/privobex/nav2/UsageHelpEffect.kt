/*
 * Effect for the usage help page. On start it records the current time in entryTime and returns a
 * UseHelpTracker over the same state and activity.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class UsageHelpEffect(
    val entryTime: MutableState<Long>,
    val activity: ComponentActivity
) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        entryTime.value = System.currentTimeMillis()
        return UseHelpTracker(activity, entryTime)
    }
}
