/*
 * Each invocation replaces the held string state's value with an empty string.
 */
package app.register

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ClearStringStateE(private val state: MutableState<String>) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        state.value = ""
    }
}
