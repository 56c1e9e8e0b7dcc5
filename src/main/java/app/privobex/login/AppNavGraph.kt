/*
 * Registers the app's Compose navigation destinations, mapping each route string to a screen that
 * receives the shared nav controller, view model, scaffold state or activity passed in. Two routes
 * carry a WebViewData object as a JSON string path argument, parsed with Gson. A parse failure
 * yields null instead of crashing. In the HTML route, back pops the stack and finishes the
 * activity when nothing is left to pop.
 */
package app.privobex.login

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.news.MoreNewsView
import app.webview.WebPageScreen
import app.webview2.NavBarTitle
import app.webview2.ShowHtmlContent
import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.WebViewData
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/*
* 封装页面 NavGraph
* */
fun NavGraphBuilder.AppNavGraph(
    navController: NavHostController,
    viewModel: HZActivityViewModel,
    hostState: ScaffoldState,
    activity: ComponentActivity,
) {
    // 首页
    composable("hz_home") {
        HomeInsuranceContent(navController, viewModel, hostState, activity)
    }

    composable("big_page") {
        InsuranceContent(navController, viewModel, activity)
    }

    composable("more_search") {
        PelbeVikContent(navController, viewModel, hostState, activity)
    }

    // 更多通知
    composable("MORE_NOTIFICATION") {
        Column {
            NavBarTitle.showTitleBar(
                navController,
                "${viewModel.choosePelbeVik?.name}医保"
            ) {
                // ExitOnBackDefault returns a function, and the trailing () invokes it when the
                // title bar's back action fires.
                ExitOnBackDefault(navController, activity)()
            }
            MoreNewsView(navController, hzViewModel = viewModel)
        }
    }

    // 显示 HTML 内容
    composable(
        route = "html_view/{webViewData}",
        arguments = listOf(
            navArgument("webViewData") {
                type = NavType.StringType
            }
        ),
        deepLinks = listOf(
            navDeepLink {
                // The same JSON argument can also arrive through an external link with the really
                // scheme, taken from the path segment.
                uriPattern = "really://html_view/{webViewData}"
            }
        )
    ) {
        val webViewDataJson = it.arguments?.getString("webViewData") // 从路由参数中获取 WebViewData 对象
        val webViewData =
            if (webViewDataJson != null) {
                // Malformed JSON is caught and becomes null, so the screen still renders, with
                // null title and URL.
                try {
                    Gson().fromJson(
                        webViewDataJson,
                        WebViewData::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            } else null

        Column {
            // When webViewData is null, the string template shows the literal text "null" as the
            // title.
            NavBarTitle.showTitleBar(navController, "${webViewData?.title}") {
                // popBackStack returns false when no entry could be popped, for example when this
                // screen was opened directly by the deep link; the activity is then closed.
                val canBack = navController.popBackStack()
                // 没有回到堆栈的内容
                if (!canBack) {
                    activity.finish()
                }
            }

            Box(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp)) {
                ShowHtmlContent("${webViewData?.url}")
            }
        }
    }

    composable(
        route = "web_view/{webData}",
        arguments = listOf(
            navArgument("webData") {
                type = NavType.StringType
            }
        )
    ) {
        val webDataJson = it.arguments?.getString("webData") // 从路由参数中获取 WebViewData 对象
        val webViewData =
            if (webDataJson != null) {
                try {
                    Gson().fromJson(
                        webDataJson,
                        WebViewData::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            } else null
        // 解码
        webViewData?.let {
            // Reverses percent-encoding on the url, so "a%2Fb" becomes "a/b". The decoded value is
            // written back into the parsed object before it is handed to the screen.
            val urlDecoder2 = URLDecoder.decode(
                it.url,
                StandardCharsets.UTF_8.toString()
            )
            it.url = urlDecoder2
            // Nothing is rendered when the argument is missing or cannot be parsed, because let
            // skips a null webViewData.
            WebPageScreen(webViewData, navController)
        }

    }
    // 专区 web 页面
    composable(
        route = "pelbevik_dr_web_h5/{YbNewsData}",
        arguments = listOf(
            navArgument("YbNewsData") {
                // The argument's type and defaults come from NewsArgumentConfig applied to this
                // builder.
                NewsArgumentConfig(this)
            }
        ),
        deepLinks = listOf(
            navDeepLink(PelbeVikDeepLink)
        )
    ) {
        // The back stack entry is passed on, so PelbeVikWebContent reads the YbNewsData argument
        // itself.
        PelbeVikWebContent(navController, activity, viewModel, it)
    }
}
