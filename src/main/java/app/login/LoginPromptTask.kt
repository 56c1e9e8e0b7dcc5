/*
 * Passes the NavController and a fixed route string to Navigator.navigate, only when
 * AppUtils.isFastClick() returns false.
 */
package app.login

import app.privobex.nav.Navigator
import app.privobex.util.AppUtils
import androidx.navigation.NavController

class LoginPromptTask(val context: NavController) : () -> Unit {

    override fun invoke() {
        if (!AppUtils.isFastClick()) {
            Navigator.navigate(context, "gxyb_login")
        }
    }
}
