/*
 * Handles a tap on a bottom navigation item. Nothing happens when the current route already equals
 * the item's route. The "gxyb_dzpz" item queries state instead of navigating, and every other item
 * navigates to its route.
 */
package app.webview2

import androidx.activity.ComponentActivity
import app.privobex.login.BottomNavItem
import app.privobex.nav.Navigator
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import androidx.navigation.NavController

/**
 * 导航项-事件处理
 *
 * @param navController 控制器
 * @param loginConfig 导航配置项
 * @param viewModel 主页ViewModel
 * @param activity 当前Activity
 */
class LoginStateAction(
    private val navController: NavController,
    private val loginConfig: BottomNavItem,
    private val viewModel: GxybMainViewModel,
    private val activity: ComponentActivity
) : () -> Unit {

    override fun invoke() {

        // 获取当前页面
        val current = navController.currentBackStackEntry

        // The string template turns a missing route into "null". With no back-stack entry, the
        // comparison still runs and differs from any real route.
        if ("${current?.destination?.route}" != loginConfig.route) {
            // This item never navigates here. The query runs only when the account is bound and
            // the token is valid; otherwise the tap does nothing.
            if (loginConfig.route == "gxyb_dzpz") {

                // 已绑定账号 && token可用
                if (AppUtils.checkAccountBound() && AppUtils.isAccessTokenValid()) {

                    // 查询电子凭证状态
                    viewModel.queryDzpzState(
                        token = "${viewModel.loginUserState.value?.drResult?.data?.accessToken}",
                        authType = "0",
                        idcard = "${viewModel.loginUserState.value?.aac002}",
                        attachContext = activity,
                        null
                    )
                }
            } else {
                // 跳转到对应页面
                Navigator.navigate(navController, loginConfig.route)
            }
        }
    }
}
