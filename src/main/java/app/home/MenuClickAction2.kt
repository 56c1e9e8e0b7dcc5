/*
 * Returns a handler that always goes to the captured menu and ignores the menu it receives.
 */
package app.home

import androidx.navigation.NavController
import com.wy.gxyibaoapplication.bean.MenuBean
import app.privobex.nav.MenuNavigator

fun MenuClickAction2(
    menu: MenuBean,
    navController: NavController
): (MenuBean) -> Unit = { clickedMenu ->
    MenuNavigator.navigateToMenu(menu, navController)
}
