/*
 * A Function0 whose invoke does nothing, for places that need an action.
 */
package app.webview2

internal class NoOpAction : Function0<Unit> {
    override operator fun invoke() {
    }
}
