/*
 * A function object that passes each invocation on to the wrapped action lambda.
 */
package app.webview2

class ForwardAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
