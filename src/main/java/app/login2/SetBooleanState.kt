/*
 * Writes the received Boolean straight into the checked state.
 */
package app.login2

import androidx.compose.runtime.MutableState

internal class SetBooleanState(private val checkedState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checkedState.value = value
    }
}
