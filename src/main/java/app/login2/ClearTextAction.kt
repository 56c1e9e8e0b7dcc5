/*
 * Clears a field by passing an empty string to its callback.
 */
package app.login2

class ClearTextAction(private val onTextChange: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onTextChange("")
    }
}
