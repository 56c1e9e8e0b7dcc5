package dralatro.search

import app.privobex.nav.MenuNavigator
import y3.u_2

/**
 * Passes each tapped MenuBean on with the same stored menuHandler.
 */
class MenuItemClickHandler(private val menuHandler: u_2): (com.wy.gxyibaoapplication.bean.MenuBean) -> Unit {
    override fun invoke(it: com.wy.gxyibaoapplication.bean.MenuBean) {
        MenuNavigator.navigateToPelbevikMenu(it, menuHandler)
    }
}
