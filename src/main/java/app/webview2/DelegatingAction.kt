/*
 * Wraps a lambda as a function object; invoking it runs that lambda.
 */
package app.webview2

class DelegatingAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
