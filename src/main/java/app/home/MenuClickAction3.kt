/*
 * Binds one MenuBean and a NavController into a no-argument click callback that hands both to
 * MenuNavigator.navigateToMenu.
 */
package app.home

import androidx.navigation.NavController
import app.privobex.nav.MenuNavigator
import com.wy.gxyibaoapplication.bean.MenuBean

/**
 * 菜单点击动作
 */

class MenuClickAction3(
    private val menuBean: MenuBean,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        MenuNavigator.navigateToMenu(menuBean, navController)
    }
}
