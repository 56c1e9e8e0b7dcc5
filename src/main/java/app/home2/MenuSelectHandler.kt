/*
 * Selection callback that passes the chosen menu and the navigation controller to
 * navigateToPelbevikMenu, with no other checks.
 */
package app.home2

import androidx.navigation.NavHostController
import app.privobex.nav.MenuNavigator
import com.wy.gxyibaoapplication.bean.MenuBean

class MenuSelectHandler(private val navController: NavHostController) : (MenuBean) -> Unit {
    override fun invoke(menu: MenuBean) {
        MenuNavigator.navigateToPelbevikMenu(menu, navController)
    }
}
