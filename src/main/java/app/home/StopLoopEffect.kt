/*
 * A disposal result that clears the shared running flag, so loops that check it stop.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref

class StopLoopEffect(
    private val running: Ref.BooleanRef
) : DisposableEffectResult {
    override fun dispose() {
        running.element = false
    }
}
