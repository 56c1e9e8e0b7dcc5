/*
 * On every call it forwards directly to the wrapped no-argument lambda.
 */
package userhelp

class ForwardingCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
