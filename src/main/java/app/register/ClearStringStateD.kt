/*
 * Writes an empty string into the wrapped state each time it is invoked, with no other effect.
 */
package app.register

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ClearStringStateD(val it: MutableState<String>) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        it.value = ""
    }
}
