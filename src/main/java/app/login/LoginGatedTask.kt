/*
 * Runs the wrapped delegate only when AppUtils.isFastClick() returns false.
 */
package app.login

import app.privobex.util.AppUtils

class LoginGatedTask(val delegate: () -> Unit) : () -> Unit {

    override fun invoke() {
        if (!AppUtils.isFastClick()) {
            delegate()
        }
    }
}
