/*
 * A function object that runs the given callback each time it is invoked.
 */
package app.webview2

class RunCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
