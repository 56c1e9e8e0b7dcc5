/*
 * Click handler that flips the agreement checkbox and scrolls the referenced ScrollState to its
 * end.
 */
package app.login2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ToggleAgreementAction(private val scope: CoroutineScope, private val scrollState: Ref.ObjectRef<ScrollState>, private val agreementChecked: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Scroll to the end, then flip the agreement checkbox.
        scope.launch {
            // Runs in a coroutine, so the checkbox flips before the scroll finishes; Int.MAX_VALUE
            // is clamped to the maximum offset.
            scrollState.element.scrollTo(Int.MAX_VALUE)
        }
        agreementChecked.value = !agreementChecked.value
    }
}
