/*
 * When invoked, retries the failed paging loads of the held items.
 */
package app.webview2

import androidx.paging.compose.LazyPagingItems

class ReloadAction(private val state: LazyPagingItems<Any>) : () -> Unit {
    override fun invoke() = state.retry()
}
