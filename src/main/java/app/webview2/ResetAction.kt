package app.webview2

/**
 * Each call runs controller.refresh() once and returns nothing.
 */
class ResetAction(val controller: androidx.paging.compose.LazyPagingItems<Any>) : () -> Unit {
    // 实现接口方法
    override fun invoke() {
        // 调用 controller 的方法
        controller.refresh()
    }
}
