/*
 * Empties the clickChange state by writing an empty string on each invocation.
 */
package app.register

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ClearStringStateC(val clickChange: MutableState<String>) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        clickChange.value = ""
    }
}
