/*
 * Forwards each Boolean it receives unchanged to the wrapped callback.
 */
package app.login2

internal class BooleanForwardAction(private val onChanged: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onChanged(value)
    }
}
