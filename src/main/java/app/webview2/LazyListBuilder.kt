/*
 * Fills a lazy list with an optional header and the caller's items, then adds one status item
 * chosen from the paging load state. Instances are used as LazyListScope builder lambdas.
 */
package app.webview2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

class LazyListBuilder(
    private val header: (LazyListScope.() -> Unit)?,
    private val content: LazyListScope.() -> Unit,
    private val state: LazyPagingItems<Any>,
) : (LazyListScope) -> Unit {  //拓展齐平列表的内容

    override fun invoke(scope: LazyListScope) {
        header?.invoke(scope)
        content.invoke(scope)
        val loadState = state.loadState
        // The refresh branches are checked first, so a refresh Error together with an append Error
        // gives the retry item; append Loading adds no item.
        when {
            loadState.refresh is LoadState.Loading ->   //正在加载
                scope.item { }
            loadState.refresh is LoadState.Error ->
                scope.item { RetryActionItem(state)(this) }  //刷新遇到错误
            // An empty list gets the full retry view; otherwise it gets the compact reload row.
            loadState.append is LoadState.Error ->
                if (state.itemCount <= 0) {  //列表中没有数据
                    scope.item { RetryListItemContent(state).invoke(this) }
                } else {
                    scope.item { ReloadListItemContent(state).invoke(this) }
                }
            loadState.append is LoadState.Loading ->   //加载下一页
                state.itemCount
        }

    }
}
