/*
 * Replaces the state's value with the string argument on each invocation.
 */
package app.register

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SetStringStateD(val it: MutableState<String>) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        it.value = p1
    }
}
