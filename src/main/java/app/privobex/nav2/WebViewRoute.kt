/*
 * Composable route for a generic web page that decodes a WebViewData object from the webData JSON
 * string argument and shows it in WebViewContent, using its title as the page title.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.theme.ColorScheme
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.WebViewData
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import ui.systembar.SystemBars

@Composable
fun WebViewRoute(
    navController: NavHostController,
    activity: ComponentActivity,
    navigator: SystemBars,
    pageState: MutableState<ColorScheme>,
    viewModel: GxybMainViewModel,
    backStackEntry: NavBackStackEntry
) {
    val bundle = backStackEntry.arguments
    // A missing bundle, a missing argument or any parse failure all leave this null, and the page
    // then shows with a null title and null web data.
    val webDate = try {
        bundle?.getString("webData")?.let {
            Gson().fromJson(it, WebViewData::class.java)
        }

    } catch (e: Exception) {
        null
    }
    MainNavContent(
        navController = navController,
        activity = activity,
        titleName = webDate?.title,
        navigator = navigator,
        pageState = pageState.value,
    ) {
        WebViewContent(webUrl = webDate,viewModel)
    }
}
