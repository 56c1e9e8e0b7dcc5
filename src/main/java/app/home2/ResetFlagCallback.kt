/*
 * On disposal, clears the shared boolean flag, so any code that checks it sees false.
 */
package app.home2

import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref

class ResetFlagCallback(private val activeRef: Ref.BooleanRef) : DisposableEffectResult {
    override fun dispose() {
        activeRef.element = false
    }
}
