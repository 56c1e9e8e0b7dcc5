/*
 * Wraps a lambda as a function object that calls it once on each invoke.
 */
package app.webview2

class InvokeAction(private val f: () -> Unit) : () -> Unit {
    override fun invoke() {
        f()
    }
}
