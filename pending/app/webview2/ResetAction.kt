package app.webview2

/**
 * Each call runs controller.f() once and returns nothing.
 */
class ResetAction(val controller: c4.c_2<Any>) : () -> Unit {
    // 实现接口方法
    override fun invoke() {
        // 调用 controller 的方法
        controller.f()
    }
}
