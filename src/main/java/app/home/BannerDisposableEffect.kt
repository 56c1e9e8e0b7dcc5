/*
 * Starts a banner data load through the view model and a loop that moves the carousel to the next
 * page every five seconds. The shared runningFlag ties the loop to the returned StopLoopEffect:
 * disposing the effect clears the flag, and the loop ends at its next check.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import com.wy.gxyibaoapplication.bean.HomeCarousel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

fun DisposableEffectScope.BannerDisposableEffect(
    viewModel: HomeViewModel,
    scope: CoroutineScope,
    runningFlag: Ref.BooleanRef,
    carouselState: State<ArrayList<HomeCarousel>?>,
    pagerState: PagerState
): DisposableEffectResult {
    viewModel.launchIO(
        false,
        block = BannerEffectBlock(viewModel)
    )

    // 轮播图自动切换逻辑
    scope.launch(Dispatchers.IO) {
        // The flag must already be true when the effect starts, or the loop never runs.
        if (!runningFlag.element) return@launch
        while (true) {
            delay(5000)
            if (carouselState.value != null && pagerState.pageCount > 1) {
                var nextPage = pagerState.currentPage + 1
                // With three pages, the next index after page 2 is 3, which wraps to 0.
                if (nextPage >= pagerState.pageCount) {
                    nextPage = 0
                }
                scope.launch { pagerState.animateScrollToPage(nextPage) }
            }
            if (!runningFlag.element) return@launch
        }
    }

    // 返回清理函数
    return StopLoopEffect(runningFlag)
}
