/*
 * Zero-argument adapter that calls the stored callback with the value fixed at construction.
 */
package app.userissue

class InvokeStringCallbackAction(
    private val callback: (String) -> Unit,
    private val value: String,
) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
