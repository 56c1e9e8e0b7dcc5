package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 协程：把选中的索引同步到 listState
 */

fun HomeTabSyncCoroutine(
    scope: CoroutineScope,
    listState: w.s1_2,
    selectedIndex: m0.c2_2<Int>
) {
    scope.launch {
        // 最多检查5次，每次检查前等待200毫秒
        var retryCount = 0
        // Stops silently after 5 checks, about 1000 ms in all, if d() stays at zero.
        while (retryCount < 5) {
            delay(200)
            retryCount++
            if (listState.d() > 0) {
                // 就绪后定位到选中的索引
                listState.f(selectedIndex.value)
                break
            }
        }
    }
}
