/*
 * Runs two lambdas as one action, always first and then second.
 */
package app.webview2

class DualCallbackAction(val first: () -> Unit, val second: () -> Unit) : () -> Unit {
    override fun invoke() {
        first.invoke()
        second.invoke()
    }
}
