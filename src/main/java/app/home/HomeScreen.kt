/*
 * Draws the home page's service-menu block from a tab index and two menu lists held in Compose
 * State, recomposing when any of them changes. A header row holds a two-label tab selector and a
 * "更多" link, and selectedTab.value picks the content below: tab 0 lays out both lists under their
 * own section titles, and tab 1 shows a fixed pair of entries. The selector only reports the
 * tapped index through onMoreClick and never writes selectedTab, so the caller must update that
 * state for the content to switch. Taps navigate through navController's routeMore or routeMenu.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.config.YiBaoServerConfig
import app.webview2.CommonMenuView as MyCommonMenuView
import app.webview2.SelectButtonGroup

@Composable
fun HomeScreen(
    selectedTab: State<Int>,
    topMenus: State<ArrayList<MenuBean>?>,
    bottomMenus: State<ArrayList<MenuBean>?>,
    onMoreClick: (Int) -> Unit,
    navController: NavController
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 6.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the selector whatever width the "更多" text leaves; label positions 0
            // and 1 match the branches of the when below, and the second callback argument is
            // ignored.
            SelectButtonGroup(Modifier.weight(1f), selectedTab.value, listOf("移动医保服务", "医疗健康服务")) { index, _ ->
                onMoreClick(index)
            }
            // Tapping this text navigates through routeMore and does not go through onMoreClick.
            Text(
                "更多",
                modifier = Modifier
                    .composed { clickable { navController.routeMore() } }
                    .padding(horizontal = 3.dp, vertical = 3.dp),
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
        }
        // A Spacer with only 3dp vertical padding becomes a 6dp-high gap between the header and
        // the content.
        Spacer(modifier = Modifier.padding(vertical = 3.dp))

        // The when has no else branch, so a selectedTab value other than 0 or 1 leaves only the
        // header on screen.
        when (selectedTab.value) {
            0 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                    // A Spacer with no content takes its size from its padding, and background
                    // comes before padding, so this paints a 4dp by 20dp bar in 0xFF2F79F8 as the
                    // section marker; the spacers around it add 4dp and 14dp gaps.
                    Spacer(modifier = Modifier.background(Color(0xFF2F79F8)).padding(horizontal = 2.dp, vertical = 10.dp))
                    Spacer(modifier = Modifier.padding(horizontal = 7.dp))
                    Text("我要办", color = Color(0xFF999999), fontSize = 14.sp)
                }
                Spacer(modifier = Modifier.padding(vertical = 6.dp))

                // A null list and an empty list both fall to the "暂无服务" placeholder; otherwise at
                // most four items are drawn, so six menus show indices 0 to 3 and drop the last
                // two.
                if (topMenus.value != null && topMenus.value!!.size > 0) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 0.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        topMenus.value?.forEachIndexed { index, menu -> // 遍历 menus 中的每个 item，index 是索引，menu 是实际的数据
                            if (index < 4) { // 判断索引是否小于4
                                MyCommonMenuView(menu) {
                                    navController.routeMenu(menu)
                                }
                            }
                        }
                    }
                } else {
                    // A fixed 80dp-high box with centered gray text stands in for the missing menu
                    // row.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(80.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("暂无服务", color = Color.Gray, fontSize = 12.sp)
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                    Spacer(modifier = Modifier.background(Color(0xFF2F79F8)).padding(horizontal = 2.dp, vertical = 10.dp))
                    Spacer(modifier = Modifier.padding(horizontal = 7.dp))
                    Text("我要查", color = Color(0xFF999999), fontSize = 14.sp)
                }
                Spacer(modifier = Modifier.padding(vertical = 6.dp))

                if (bottomMenus.value != null && bottomMenus.value!!.size > 0) {
                    // Unlike the top row this one scrolls horizontally, yet the index < 4 check
                    // still caps it at four items, so extra entries can't be reached by scrolling.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .padding(horizontal = 12.dp, vertical = 0.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        bottomMenus.value?.forEachIndexed { index, menu ->
                            if (index < 4) {
                                MyCommonMenuView(menu) {
                                    navController.routeMenu(menu)
                                }
                            }
                        }
                    }
                    // This trailing 6dp gap is added only when bottom menus exist; the placeholder
                    // branch ends at its box.
                    Spacer(modifier = Modifier.padding(vertical = 6.dp))
                } else {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(80.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("暂无服务", color = Color.Gray, fontSize = 12.sp)
                    }
                }
            }
            1 -> {
                // Tab 1 has no section title row, so it opens with its own 6dp gap.
                Spacer(modifier = Modifier.padding(vertical = 6.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp, vertical = 0.dp)
                ) {
                    // This tab always shows two fixed entries and does not read topMenus or
                    // bottomMenus.
                    MyCommonMenuView(MenuBean("数字影像", R.mipmap.icon_main_yljk, YiBaoServerConfig.YiBaoMenuEnum.yljk_szyx)) { menuBean ->
                        navController.routeMenu(menuBean)
                    }
                    Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                    // Both fixed entries reuse the same icon resource and differ only in label and
                    // YiBaoMenuEnum value; here routeMenu gets the MenuBean handed to the click
                    // callback, while tab 0 uses the captured menu.
                    MyCommonMenuView(MenuBean("挂号预约", R.mipmap.icon_main_yljk, YiBaoServerConfig.YiBaoMenuEnum.yljk_ghyy)) { menuBean ->
                        navController.routeMenu(menuBean)
                    }
                }
                // A closing 6dp gap mirrors the spacing after the bottom row in tab 0.
                Spacer(modifier = Modifier.padding(vertical = 6.dp))
            }
        }
    }
}
