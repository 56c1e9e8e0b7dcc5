/*
 * A lazy-list item that shows the compact retry error view, passing it a ResetAction built from
 * the given paging items.
 */
package app.webview2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

class RetryActionItem(
    private val retryState: LazyPagingItems<Any>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        showRetryErrorCompact(
            retry = ResetAction(retryState)
        )
    }
}
