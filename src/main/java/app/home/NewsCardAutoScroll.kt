/*
 * Drives a rotating news ticker. Each cycle emits one entry from the shared news state into
 * homeViewModel.newsItem, advances pageIndex, then waits. running is read only at the top of each
 * cycle, so the loop ends on the first check after it is set to false.
 */
package app.home

import com.wy.gxyibaoapplication.bean.NewsBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

class NewsCardAutoScroll(
    private val running: Ref.BooleanRef,
    private val newsState: Ref.ObjectRef<State<ArrayList<NewsBean>?>>,
    private val homeViewModel: HomeViewModel,
    private val pageIndex: MutableState<Int>
) {
    // Emits the current news item every 4 seconds while running, wrapping back to the first one.
    suspend fun invokeSuspend() {
        while (running.element) {
            val newsList = newsState.element.value
            // A null or empty list emits nothing, but the loop still waits 4 seconds and tries
            // again.
            if (newsList != null && newsList.isNotEmpty()) {
                // Example: with 3 items and pageIndex 3, the else branch resets the index to 0,
                // emits item 0 and leaves pageIndex at 1.
                if (pageIndex.value < newsState.element.value!!.size) {
                    homeViewModel.newsItem.emit(newsState.element.value!![pageIndex.value])
                    pageIndex.value = pageIndex.value + 1
                } else {
                    pageIndex.value = 0
                    homeViewModel.newsItem.emit(newsState.element.value!![pageIndex.value])
                    pageIndex.value = pageIndex.value + 1
                }
            }
            delay(4000L)
        }
    }
}
