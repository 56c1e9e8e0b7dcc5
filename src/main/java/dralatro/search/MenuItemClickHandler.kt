/*
 * Turns a menu item click into navigation by handing the item and NavController to
 * MenuNavigator.navigateToPelbevikMenu.
 */
package dralatro.search

import app.privobex.nav.MenuNavigator
import androidx.navigation.NavController

class MenuItemClickHandler(private val menuHandler: NavController): (com.wy.gxyibaoapplication.bean.MenuBean) -> Unit {
    override fun invoke(it: com.wy.gxyibaoapplication.bean.MenuBean) {
        MenuNavigator.navigateToPelbevikMenu(it, menuHandler)
    }
}
