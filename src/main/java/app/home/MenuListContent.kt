/*
 * Lays out a padded column with a bold grey "医保政策法规" heading above a menu grid built from the
 * MenuBean list held in State. The list is read during composition, so updating the State
 * recomposes either the grid or the empty message. Each cell is drawn through MenuItemContent2,
 * whose click action navigates with the held NavController.
 */
package app.home

import androidx.navigation.NavController
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.wy.gxyibaoapplication.bean.MenuBean
import app.webview2.MenuGridLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * “医保政策法规”标题及菜单列表（MenuGridLayout）
 */

class MenuListContent(
    private val menuState: State<java.util.ArrayList<MenuBean>?>,
    private val navController: NavController
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 菜单标题
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "医保政策法规",
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Vertical padding of 3 dp on an empty Spacer gives a 6 dp gap between the heading and
            // the grid.
            Spacer(Modifier.padding(vertical = 3.dp))
            // 菜单网格
            val list = menuState.value
            // Null and empty lists take the same branch: a full-width, 80 dp high box with "暂无服务"
            // centred in it.
            if (list != null && list.size > 0) {
                // Passes 2 and a placeholder lambda to MenuGridLayout; a new MenuItemContent2 is
                // built for every item on every composition.
                MenuGridLayout(
                    list,
                    2,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = HomeComposables.menuItemLambda,
                    itemContent = { bean, index -> MenuItemContent2(navController)(bean, index) }
                )
            } else {
                Box(
                    Modifier.fillMaxWidth().height(80.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "暂无服务",
                        color = Color.LightGray,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
