/*
 * Writes each received string into the held MutableState, so the state holds the latest argument.
 */
package app.register

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SetStringState(private val state: MutableState<String>) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        state.value = p1
    }
}
