/*
 * Wraps a MutableState as a callback, writing each received string into it so that readers of the
 * state recompose.
 */
package app.privobex.nav2

import androidx.compose.runtime.MutableState

class SetStringStateLambda(
    private val valueState: MutableState<String>
): Function1<String, Unit> {
    override fun invoke(p1: String) {
        valueState.value = p1
    }
}
