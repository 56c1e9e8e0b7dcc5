/*
 * List item content that shows the full retry error view, wired to a RetryCallback for the same
 * paging items.
 */
package app.webview2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

class RetryListItemContent(private val state: LazyPagingItems<Any>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        showRetryError(RetryCallback(state))
    }
}
