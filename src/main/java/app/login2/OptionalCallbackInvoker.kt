/*
 * Calls the optional action if present; with a null action, invoke does nothing.
 */
package app.login2

internal class OptionalCallbackInvoker(private val onAction: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onAction?.invoke()
    }
}
