package accountsetting

import androidx.compose.runtime.MutableState
import app.privobex.util.AppUtils
import y3.u_2

internal class LogoutAction(private val onLogout: u_2, private val loggedIn: MutableState<Boolean>):
    () -> Unit {
    /**
     * Clears the logged-in state before the account is exited and the logout callback runs.
     */
    override fun invoke() {
        loggedIn.value = false
        AppUtils.exitAccount()
        onLogout.m()
    }
}
