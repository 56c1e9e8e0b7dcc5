/*
 * A callback object that asks the paging items to retry their failed loads.
 */
package app.webview2

import androidx.paging.compose.LazyPagingItems

class RetryCallback(
    private val retryState: LazyPagingItems<Any>,
) : () -> Unit {
    override fun invoke() {
        retryState.retry()
    }
}
