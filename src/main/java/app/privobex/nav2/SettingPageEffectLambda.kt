/*
 * Gives the disposable effect body for a page. On start it stores the current time in milliseconds
 * in the shared state. The result it returns leaves the state as it is when disposed.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class SettingPageEffectLambda(
    private val startTimeState: MutableState<Long>,
    private val activity: ComponentActivity
): Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // System.currentTimeMillis is wall-clock time, so any span measured from this value moves
        // if the device clock changes.
        startTimeState.value = System.currentTimeMillis()
        "设置"

        return object : DisposableEffectResult {
            override fun dispose() {
                startTimeState.value

                activity
                "Setting_page"
                "设置"
            }
        }
    }
}
