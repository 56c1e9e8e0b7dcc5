/*
 * Calls the wrapped string callback with an empty string on each run.
 */
package app.login2

class EmptyStringCallback(private val callback: (String) -> Unit) {
    fun run() {
        callback("")
    }
}
