/*
 * List item content that shows the compact retry error, whose action calls retry on the paging
 * items.
 */
package app.webview2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

class ReloadListItemContent(private val state: LazyPagingItems<Any>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        showRetryErrorCompact(ReloadAction(state))
    }
}
