/*
 * Launches a coroutine in the caller's scope that waits for the ScrollState to become scrollable,
 * then scrolls to the selected value.
 */
package app.home

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 协程：把选中的索引同步到 listState
 */

fun HomeTabSyncCoroutine(
    scope: CoroutineScope,
    listState: ScrollState,
    selectedIndex: State<Int>
) {
    scope.launch {
        // 最多检查5次，每次检查前等待200毫秒
        var retryCount = 0
        // Checks fall near 200, 400 … 1000 ms; if maxValue stays 0 through all five, nothing
        // scrolls.
        while (retryCount < 5) {
            delay(200)
            retryCount++
            if (listState.maxValue > 0) {
                // 就绪后定位到选中的索引
                listState.scrollTo(selectedIndex.value)
                break
            }
        }
    }
}
