/*
 * Renders one menu cell whose click hands the entry and NavController to MenuNavigator.
 */
package app.moreservice

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.bean.MenuBean

/**
 * 菜单项处理函数
 */
@Composable
fun MenuItemRow(bean: MenuBean, index: Int, state: NavController){
    // The click lambda is built anew on each recomposition.
    MenuCell(bean, index, MenuItemClick(bean,state))
}
