/*
 * Stores each Boolean it receives in the given MutableState, replacing the previous value.
 */
package app.webview2

import androidx.compose.runtime.MutableState

internal class UpdateBooleanLambda(
    private val booleanState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override operator fun invoke(value: Boolean) {
        booleanState.value = value
    }
}
