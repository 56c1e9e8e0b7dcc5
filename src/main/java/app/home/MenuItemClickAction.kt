/*
 * Returns a handler that goes to the captured menu and ignores the menu passed in.
 */
package app.home

import androidx.navigation.NavController
import com.wy.gxyibaoapplication.bean.MenuBean
import app.privobex.nav.MenuNavigator

fun MenuItemClickAction(
    menu: MenuBean,
    navigator: NavController
): (MenuBean) -> Unit = { selectedMenu ->
    MenuNavigator.navigateToMenu(menu, navigator)
}
