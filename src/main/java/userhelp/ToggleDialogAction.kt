/*
 * Flips the dialog Boolean state on each call; two calls restore the starting value.
 */
package userhelp

import androidx.compose.runtime.MutableState

class ToggleDialogAction(private val dialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dialogState.value = !dialogState.value
    }
}
