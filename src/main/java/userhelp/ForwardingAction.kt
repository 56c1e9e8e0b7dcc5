/*
 * On each invoke it calls the wrapped no-argument lambda, unchanged.
 */
package userhelp

class ForwardingAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
