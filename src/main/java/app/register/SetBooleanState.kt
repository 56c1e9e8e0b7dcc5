/*
 * Writes each Boolean argument straight into the captured MutableState, replacing the previous
 * value.
 */
package app.register

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SetBooleanState(private val state: MutableState<Boolean>) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        state.value = p1
    }
}
