/*
 * Disposal handler that sets a shared running flag to false, so any loop polling that flag stops
 * at its next check.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref

class ResetRunningFlagEffect(
    private val runningFlag: Ref.BooleanRef
) : DisposableEffectResult {
    override fun dispose() {
        runningFlag.element = false
    }
}
