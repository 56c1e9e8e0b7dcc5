/*
 * Internal twin that invokes the held callback with an empty string.
 */
package app.login2

internal class EmptyStringCallbackAlt(private val callback: (String) -> Unit) {
    fun run() {
        callback("")
    }
}
