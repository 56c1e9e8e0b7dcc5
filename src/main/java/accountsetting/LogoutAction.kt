/*
 * Logs out by clearing the logged-in state, calling AppUtils.exitAccount, then popping the
 * navigation back stack to leave the screen.
 */
package accountsetting

import androidx.compose.runtime.MutableState
import app.privobex.util.AppUtils
import androidx.navigation.NavController

internal class LogoutAction(private val onLogout: NavController, private val loggedIn: MutableState<Boolean>):
    () -> Unit {
    override fun invoke() {
        loggedIn.value = false
        AppUtils.exitAccount()
        onLogout.popBackStack()
    }
}
