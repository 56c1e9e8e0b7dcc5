/*
 * Passes each new text value to the wrapped callback unchanged.
 */
package app.userissue

class TextChangeForwarder(private val callback: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(it: String) {
        callback(it)
    }
}
