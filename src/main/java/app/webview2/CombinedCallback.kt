/*
 * Runs onConfirm first, then onDismiss, as one no-argument callback.
 */
package app.webview2

class CombinedCallback(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm()
        onDismiss()
    }
}
