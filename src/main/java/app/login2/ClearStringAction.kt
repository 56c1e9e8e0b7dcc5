/*
 * Resets a text value by sending an empty string to onValueChange.
 */
package app.login2

internal class ClearStringAction(private val onValueChange: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onValueChange("")
    }
}
