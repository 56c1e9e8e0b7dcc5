/*
 * Renders the WebView route: it reads the JSON argument webData from the back stack entry, parses
 * it into WebViewData, and shows that data in PolicyWebContent inside MainNavContent, which takes
 * its title from the same data.
 */
package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.privobex.nav2.MainNavContent
import app.privacy.PolicyWebContent
import app.theme.ColorScheme
import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.WebViewData
import kotlin.jvm.internal.Ref
import ui.systembar.SystemBars

/**
 * WebView 路由：从路由参数 `webData` 解析 [WebViewData] 并展示网页。
 *
 * @param entry NavBackStackEntry 对象。
 * @param navController NavHostController 导航控制器。
 * @param activity ComponentActivity 实例。
 * @param toolbarState SystemBars 工具栏状态。
 * @param stateHolder 状态持有者。
 */
@Composable
fun AnimatedVisibilityScope.WebViewRouteContent(
    entry: NavBackStackEntry,
    navController: NavHostController,
    activity: ComponentActivity,
    toolbarState: SystemBars,
    stateHolder: Ref.ObjectRef<ColorScheme>
) {
    val webData = entry.arguments?.getString("webData")
    // 解析失败时按无数据处理
    val webViewData = if (webData != null) {
        try {
            // A new Gson is built and the string is parsed again on every recomposition, since
            // nothing is remembered.
            Gson().fromJson(webData, WebViewData::class.java)
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }
    // A missing or unreadable argument leaves both the title and the page data null, and both are
    // still passed on.
    MainNavContent(
        navController,
        activity,
        webViewData?.title,
        toolbarState,
        stateHolder.element
    ) {
        PolicyWebContent(webViewData)
    }
}
