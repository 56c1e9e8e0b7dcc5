/*
 * Copies the Boolean passed to invoke into the wrapped state's value on every call.
 */
package app.register

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SetBooleanStateB(val it: MutableState<Boolean>) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        it.value = p1
    }
}
