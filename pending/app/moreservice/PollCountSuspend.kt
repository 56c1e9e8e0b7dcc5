package app.moreservice

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import m0.c2_2
import w.s1_2

// Waits until the list has items, then scrolls to the stored index; gives up after five tries.
suspend fun PollCountSuspend(
    listState: Ref.ObjectRef<s1_2>,
    countState: Ref.ObjectRef<c2_2<Int>>
) {
    var scrolled = false
    var attempts = 0
    // One check per 200 ms, at most five, about one second, then stops without scrolling.
    while (!scrolled && attempts < 5) {
        delay(200)
        attempts++
        if (listState.element.d() > 0) {
            listState.element.f(countState.element.value)
            scrolled = true
        }
    }
}
