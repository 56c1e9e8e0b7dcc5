/*
 * Writes each Boolean it receives into the wrapped Compose state.
 */
package app.login2

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val state: MutableState<Boolean>) {
    fun onValueChanged(value: Boolean) {
        state.value = value
    }
}
