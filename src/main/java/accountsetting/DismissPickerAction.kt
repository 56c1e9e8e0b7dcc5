/*
 * Click handler that only hides the dialog by setting its flag false.
 */
package accountsetting

import androidx.compose.runtime.MutableState

class DismissPickerAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setDialogVisible(visibleState, false)
    }
}
