/*
 * Renders one grid cell by passing the bean, its index and a click action for that bean to
 * MenuTitle.
 */
package app.home

import androidx.navigation.NavController
import androidx.compose.runtime.Composable

/**
 * 菜单网格中的单个菜单项
 */

class MenuItemContent2(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(bean: com.wy.gxyibaoapplication.bean.MenuBean, index: Int) {
        MenuTitle(bean, index, MenuClickAction3(bean, navController))
    }
}
