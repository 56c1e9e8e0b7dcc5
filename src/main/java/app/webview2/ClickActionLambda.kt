/*
 * Wraps a click handler as a Function0 that forwards each call to it.
 */
package app.webview2

internal class ClickActionLambda(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onClick()
    }
}
