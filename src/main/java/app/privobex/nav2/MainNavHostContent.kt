/*
 * A thin composable that renders AllNewsPage, passing the nav controller and view model through
 * unchanged.
 */
package app.privobex.nav2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import news.yb.AllNewsPage

@Composable
fun MainNavHostContent(navCtrl: NavHostController, mainViewModel: GxybMainViewModel) {
    AllNewsPage(navCtrl, mainViewModel)
}
