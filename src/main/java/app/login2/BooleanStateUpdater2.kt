/*
 * Pushes every received Boolean into the held Compose state, replacing it.
 */
package app.login2

import androidx.compose.runtime.MutableState

class BooleanStateUpdater2(private val state: MutableState<Boolean>) {
    fun onValueChanged(value: Boolean) {
        state.value = value
    }
}
