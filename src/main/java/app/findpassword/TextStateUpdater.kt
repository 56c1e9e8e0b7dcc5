/*
 * Returns a change handler that writes each new input value into the given text state.
 */
package app.findpassword

import androidx.compose.runtime.MutableState

fun onChange(inputText: MutableState<String>): (String) -> Unit = {
    inputText.value = it
}
