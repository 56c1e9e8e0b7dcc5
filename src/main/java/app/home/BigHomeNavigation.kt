/*
 * Wraps navigation to the "gxyb_big_home" route as a no-argument callback, going through Navigator
 * with the held NavController.
 */
package app.home

import androidx.navigation.NavController
import app.privobex.nav.Navigator

/**
 * 导航到 gxyb_big_home 的回调
 */

class BigHomeNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        Navigator.navigate(
            navController,
            "gxyb_big_home"
        )
    }
}
