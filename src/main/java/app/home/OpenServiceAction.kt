/*
 * Click action that navigates the held NavController to the gxyb_fuwu route through Navigator.
 */
package app.home

import androidx.navigation.NavController
import app.privobex.nav.Navigator

class OpenServiceAction(
    private val navigator: NavController
) : Function0<Unit> {
    override fun invoke() {
        Navigator.navigate(navigator, "gxyb_fuwu")
    }
}
