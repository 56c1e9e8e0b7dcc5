/*
 * Flips the expanded flag on each click and, only when the flag becomes true, launches an animated
 * scroll to the end in the given scope.
 */
package app.home2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleScrollAction(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val scrollState: ScrollState
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
        if (expanded.value) {
            scope.launch {
                ScrollResetAnimation(scrollState).run()
            }
        }
    }
}
