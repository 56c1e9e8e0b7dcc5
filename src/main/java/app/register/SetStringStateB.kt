/*
 * Each call stores the given string as the wrapped state's new value.
 */
package app.register

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SetStringStateB(val it: MutableState<String>) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        it.value = p1
    }
}
