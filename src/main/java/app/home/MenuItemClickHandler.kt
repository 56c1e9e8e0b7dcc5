/*
 * Click callback for a menu entry. It hands the tapped MenuBean and the NavController captured at
 * construction to MenuNavigator for routing.
 */
package app.home

import androidx.navigation.NavController
import app.privobex.nav.MenuNavigator
import com.wy.gxyibaoapplication.bean.MenuBean
import kotlin.jvm.functions.Function1

class MenuItemClickHandler(
    private val navigator: NavController
) : Function1<MenuBean, Unit> {
    override fun invoke(menu: MenuBean) {
        MenuNavigator.navigateToMenu(menu, navigator)
    }
}
