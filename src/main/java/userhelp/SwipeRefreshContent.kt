/*
 * Fills a lazy list with one row per paging item, drawing every row through one shared
 * UserHelpItemsContent, so each row's item may be null while its page loads.
 */
package userhelp

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userHelp.UserHelpViewModel

class UserHelpSwipeRefreshItemsWrapper(
    private val lazyItems: LazyPagingItems<UserHelpData>,
    private val viewModel: UserHelpViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        val itemsContent = UserHelpItemsContent(viewModel)
        // Reading lazyItems by index tells Paging which position is shown, and that can start
        // loading nearby pages.
        listScope.items(lazyItems.itemCount) { index -> val item = lazyItems[index]
            with(itemsContent) { invoke(index, item) }
        }
    }
}
