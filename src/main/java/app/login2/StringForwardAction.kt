/*
 * Passes each new string through unchanged to onValueChange.
 */
package app.login2

internal class StringForwardAction(private val onValueChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        onValueChange(value)
    }
}
