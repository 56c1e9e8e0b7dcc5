/*
 * Adapts any no-argument callback to the function type by delegating invoke to it.
 */
package app.login2

typealias CallbackWrapper_TYPE = () -> Unit

class CallbackWrapper(private val callback: () -> Unit) : CallbackWrapper_TYPE {
    override fun invoke() = callback()
}
