/*
 * Reads a JSON string from the route arguments, parses it into YbNewsData, and passes its url and
 * title to ShowHzWebPage.
 */
package app.privobex.login

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.YbNewsData
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import app.webview2.ShowHzWebPage

/**
 * 从路由参数中的 JSON 解析出新闻数据并显示对应网页
 */
@Composable
fun PelbeVikWebContent(
    navController: NavHostController,
    activity: ComponentActivity,
    hzViewModel: HZActivityViewModel,
    backStackEntry: NavBackStackEntry
) {
    val jsonStr = backStackEntry.arguments?.getString("YbNewsData")
    val ybNew = jsonStr?.let {
        // Malformed JSON is caught here and treated like a missing argument, so the page still
        // renders.
        try {
            Gson().fromJson(it, YbNewsData::class.java)
        } catch (e: Exception) {
            null
        }
    }
    var url = ybNew?.url.toString()
    var title = ybNew?.title.toString()
    // Calling toString on a null title gives the text "null", for example when the argument is
    // absent. That case and a literal "NULL" both become an empty title.
    if (title == "null" || title == "NULL") {
        title = ""
    }
    ShowHzWebPage(url = url, title = title, navController = navController, activity = activity, hzViewModel = hzViewModel)
}
