/*
 * Clears a field by sending an empty string through the change callback.
 */
package app.login2

class ClearInputAction(private val onChange: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        // Any filter in onChange still runs, so that filter must accept "".
        onChange("")
    }
}
