/*
 * While the shared loading flag stays true, cycles through the news list, emitting one item to the
 * view model's selectedItem every 5 seconds and advancing a shared page index.
 */
package app.home2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.news.NoticeData
import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class NewsCarouselTask(
    private val loading: Ref.BooleanRef,
    private val newsListState: Ref.ObjectRef<State<ArrayList<NoticeData>>>,
    private val viewModel: HomeViewModel,
    private val pageIndex: MutableState<Int>
) {
    suspend fun run() {
        while (loading.element) {
            val list = newsListState.element.value
            if (list.isNotEmpty()) {
                // An index at or past the end wraps to 0; for a list of 3 with an index of 3, item
                // 0 is emitted and the index becomes 1.
                if (pageIndex.value < list.size) {
                    viewModel.selectedItem.emit(list[pageIndex.value])
                    pageIndex.value += 1
                } else {
                    pageIndex.value = 0
                    viewModel.selectedItem.emit(list[pageIndex.value])
                    pageIndex.value += 1
                }
            }
            // The wait runs even for an empty list, and the flag is checked again only after it.
            delay(5000)
        }
    }
}
