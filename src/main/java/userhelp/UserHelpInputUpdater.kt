/*
 * A text-change callback that stores every new input string in the question state.
 */
package userhelp

import androidx.compose.runtime.MutableState

class UserHelpInputUpdater(private val questionState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        questionState.value = it
    }
}
