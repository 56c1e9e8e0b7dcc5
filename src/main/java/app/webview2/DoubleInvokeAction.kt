/*
 * Runs two actions as one function, always f first and then f2.
 */
package app.webview2

class DoubleInvokeAction(private val f: () -> Unit, private val f2: () -> Unit) : () -> Unit {

    override fun invoke() {
        f()
        f2()
    }
}
