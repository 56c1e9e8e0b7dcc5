/*
 * A no-argument callback that empties the phone text state each time it is invoked.
 */
package accountsetting

import androidx.compose.runtime.MutableState

internal class ClearPhoneText(
    private val state: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        state.value = ""
    }
}
