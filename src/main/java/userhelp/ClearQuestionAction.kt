/*
 * When invoked, this callback sets the question text state to an empty string.
 */
package userhelp

import androidx.compose.runtime.MutableState

class ClearQuestionAction(private val questionState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        questionState.value = ""
    }
}
