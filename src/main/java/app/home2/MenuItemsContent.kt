/*
 * Renders one menu cell of a lazy row by taking the item at the given index, tinting its circular
 * background by position and wiring the click to a MenuClickHandler for that item.
 */
package app.home2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import app.webview2.MenuView
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel

class MenuItemsContent(
    private val menus: List<MenuBean>,
    private val viewModel: HZActivityViewModel,
    private val activity: ComponentActivity,
    private val navController: NavHostController
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be below menus.size or this throws; MenuRowContent supplies exactly that
        // range.
        val item = menus[index]
        // The colors are ARGB with alpha 0x33, about 20% opacity; index 4 and later reuse the
        // color for index 0.
        val color = when (index) {
            0 -> Color(0x333079F8)
            1 -> Color(0x333BA2FF)
            2 -> Color(0x3308B659)
            3 -> Color(0x33FE6213)
            else -> Color(0x333079F8)
        }
        MenuView(
            item,
            CircleShape,
            Modifier.background(color),
            onMenuSelected = MenuClickHandler(item, viewModel, activity, navController)
        )
    }
}
