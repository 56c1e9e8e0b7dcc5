/*
 * Wraps a no-argument action so invoking this object runs it.
 */
package app.hospital

class CallbackInvoker(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
