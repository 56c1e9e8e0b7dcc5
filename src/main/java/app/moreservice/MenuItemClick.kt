package app.moreservice

import androidx.navigation.NavController
import app.privobex.nav.MenuNavigator
import com.wy.gxyibaoapplication.bean.MenuBean

/**
 * 菜单项点击处理函数
 */
fun MenuItemClick(menu: MenuBean, state: NavController): () -> Unit = {
    // 使用导航管理器处理点击事件
    MenuNavigator.navigateToMenu(menu, state)
}
