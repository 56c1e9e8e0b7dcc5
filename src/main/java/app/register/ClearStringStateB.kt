/*
 * Sets the captured MutableState<String> to an empty string whenever this function object is
 * called.
 */
package app.register

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ClearStringStateB(val it: MutableState<String>) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        it.value = ""
    }
}
