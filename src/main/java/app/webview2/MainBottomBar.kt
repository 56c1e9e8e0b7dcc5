/*
 * Draws the bottom navigation bar as an evenly spaced row of four tabs. Reading the
 * NavController's back stack as state makes the bar recompose after every navigation. On each
 * pass, every tab compares the current route with its own route to choose its icon and text color.
 * Taps are handed to onTabClick together with the controller, the view model and the activity.
 */
package app.webview2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalColorScheme
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.privobex.login.BottomNavItem.HomeTab
import app.privobex.login.BottomNavItem.QrCodeTab
import app.privobex.login.BottomNavItem.ServiceTab
import app.privobex.login.BottomNavItem.MineTab

/**
 * mainVM and mainActivity are not read here; they are only passed on to onTabClick.
 */
@Composable
fun BottomBar(navCtrl: NavController, mainVM: GxybMainViewModel,mainActivity: ComponentActivity) {
    // Remembered state keeps the same four-tab list across recompositions, and the list order is
    // the left-to-right order on screen.
    val tabs = remember { mutableStateOf(listOf(HomeTab, QrCodeTab, ServiceTab, MineTab)) }

    BottomAppBar(
        backgroundColor = LocalColorScheme.current.primary.value
    ) {
        // 监听导航变化，触发重组以刷新选中状态
        navCtrl.currentBackStackEntryAsState().value
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When there is no current destination, the safe call yields null and toString turns
            // it into the text "null", so the comparison is made against that text.
            tabs.value.forEach { tab ->
                val isSelect = (navCtrl.currentDestination?.route.toString() == tab.route)
                // Equal weight gives each tab a quarter of the row, and a null indication removes
                // the ripple shown on press.
                Column(
                    modifier = Modifier.weight(1f).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onTabClick(navCtrl, tab,mainVM,mainActivity) },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Selection only swaps the icon resource; the size stays fixed at 24dp, and
                    // Crop fills that box.
                    Image(
                        painter = painterResource(if (isSelect) tab.checkedIconRes else tab.uncheckedIconRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp, 24.dp),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        text = tab.title,
                        color = if (isSelect) Color(0xFF3B71E8) else Color.Black,
                        fontSize = 10.sp
                    )
                }
            }
        }
    }
}
