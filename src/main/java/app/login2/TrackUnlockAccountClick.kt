/*
 * Navigates to the unlock-account route through Navigator when invoked.
 */
package app.login2

import androidx.navigation.NavController
import app.privobex.nav.Navigator

internal class TrackUnlockAccountClick(private val context: NavController) : () -> Unit {
    override fun invoke() {
        Navigator.navigate(context, "gxyb_login_unlock_account")
    }
}
