/*
 * Wraps a lambda as a function object that runs it when invoked.
 */
package app.webview2

class CallbackAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
