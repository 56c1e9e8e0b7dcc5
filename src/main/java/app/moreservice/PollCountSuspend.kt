package app.moreservice

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import androidx.compose.runtime.State
import androidx.compose.foundation.ScrollState

// Waits until the list has items, then scrolls to the stored index; gives up after five tries.
suspend fun PollCountSuspend(
    listState: Ref.ObjectRef<ScrollState>,
    countState: Ref.ObjectRef<State<Int>>
) {
    var scrolled = false
    var attempts = 0
    // One check per 200 ms, at most five, about one second, then stops without scrolling.
    while (!scrolled && attempts < 5) {
        delay(200)
        attempts++
        if (listState.element.maxValue > 0) {
            listState.element.scrollTo(countState.element.value)
            scrolled = true
        }
    }
}
