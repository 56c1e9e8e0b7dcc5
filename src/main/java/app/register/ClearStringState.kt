/*
 * Resets the captured string state to an empty string each time this no-argument function is
 * invoked.
 */
package app.register

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ClearStringState(private val state: MutableState<String>) :
    Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        state.value = ""
    }
}
