/*
 * Adapts a plain callback to Function0 and forwards each call unchanged.
 */
package app.webview2

internal class InvokeCallbackLambda(
    private val callback: () -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        callback()
    }
}
