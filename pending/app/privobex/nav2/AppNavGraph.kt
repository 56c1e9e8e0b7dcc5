package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.systemuicontroller.SystemUiController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.theme.ColorScheme
import kotlin.jvm.internal.Lambda

/**
 * Builds the whole graph; each screen gets only the dependencies it uses, and state and changed
 * reach only some of them.
 */
class AppNavGraph(
    val systemBars: SystemUiController,
    val colorScheme: () -> ColorScheme,
    val activity: ComponentActivity,
    val navController: NavController,
    val state: i0.s3_2,
    val viewModel: GxybMainViewModel,
    val changed: Int
) : Lambda<Unit>(1), Function1<NavGraphBuilder, Unit> {
    override fun invoke(p1: NavGraphBuilder) {
        // Route strings are the names passed to navigate; renaming one means every navigate call
        // and deep link for it must change too.
        p1.composable(
            "gxyb_home",
            deepLinks = listOf(navDeepLink(HomeDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985536210, true,
                HomeScreen(systemBars, colorScheme, activity, navController, state, viewModel, changed)
            )
        )
        p1.composable(
            "gxyb_pelbevik",
            deepLinks = listOf(navDeepLink(PelbevikDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985535421, true,
                PelbevikScreen(systemBars, colorScheme, activity, navController, viewModel)
            )
        )
        // No deep link is declared, so this page is reached only by navigating to its route.
        p1.composable(
            "gxyb_fuwu",
            content = composableLambdaInstance(
                -985542531, true,
                FuwuScreen(systemBars, colorScheme, navController, viewModel)
            )
        )
        p1.composable(
            "gxyb_mine",
            content = composableLambdaInstance(
                -985541893, true,
                MineScreen(systemBars, colorScheme, navController, activity, viewModel)
            )
        )
        // Login receives state and changed as well, like home and user help.
        p1.composable(
            "gxyb_login",
            deepLinks = listOf(navDeepLink(LoginDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985540848, true,
                LoginScreen(navController, activity, systemBars, colorScheme, state, viewModel, changed)
            )
        )
        // The find-password route shows the SMS verification page.
        p1.composable(
            "gxyb_find_psw",
            content = composableLambdaInstance(
                -985540879, true,
                SmsVerifyScreen(navController, activity, systemBars, colorScheme)
            )
        )
        p1.composable(
            "gxyb_register_account",
            content = composableLambdaInstance(
                -985540588, true,
                RegisterAccountScreen(navController, activity, systemBars, colorScheme)
            )
        )
        // The name in braces must match the navArgument name exactly, or the argument is never
        // filled from the path.
        p1.composable(
            "gxyb_yszc/{webData}",
            arguments = listOf(navArgument("webData", WebDataArgBuilder)),
            deepLinks = listOf(navDeepLink(YszcDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985539904, true,
                YszcScreen(navController, activity, systemBars, colorScheme, viewModel)
            )
        )
        // The news travels as JSON in the path; YbNewsDetailScreen reads it back with Gson from
        // this argument.
        p1.composable(
            "gxyb_yb_news/{YbNewsData}",
            arguments = listOf(navArgument("YbNewsData", YbNewsArgBuilder)),
            deepLinks = listOf(navDeepLink(YbNewsDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985546414, true,
                YbNewsDetailScreen(navController, activity, viewModel, systemBars, colorScheme)
            )
        )
        p1.composable(
            "gxyb_yb_main_news",
            content = composableLambdaInstance(
                -985545413, true,
                YbMainNewsScreen(navController, activity, systemBars, colorScheme, viewModel)
            )
        )
        // Same argument name as the news detail route, but with its own builder and deep link.
        p1.composable(
            "gxyb_yb_main_news_release/{YbNewsData}",
            arguments = listOf(navArgument("YbNewsData", NewsReleaseArgBuilder)),
            deepLinks = listOf(navDeepLink(NewsReleaseDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985545194, true,
                NewsReleaseScreen(navController, activity, systemBars, colorScheme)
            )
        )
        p1.composable(
            "gxyb_yb_main_all_news",
            content = composableLambdaInstance(
                -985542794, true,
                AllNewsScreen(navController, activity, systemBars, colorScheme, viewModel)
            )
        )
        // YbNewsData again, configured by DrWebArgBuilder for this route.
        p1.composable(
            "gxyb_dr_web_h5/{YbNewsData}",
            arguments = listOf(navArgument("YbNewsData", DrWebArgBuilder)),
            deepLinks = listOf(navDeepLink(DrWebDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985550534, true,
                DrWebScreen(navController, activity, viewModel, systemBars, colorScheme)
            )
        )
        // The exitHandle argument comes from the path segment, configured by ExitHandleArgBuilder.
        p1.composable(
            "gxyb_yszc_webview/{exitHandle}",
            arguments = listOf(navArgument("exitHandle", ExitHandleArgBuilder)),
            deepLinks = listOf(navDeepLink(YszcWebViewDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985548778, true,
                YszcWebViewScreen(navController, activity, systemBars, colorScheme, viewModel)
            )
        )
        // state and changed are passed on through UserHelpScreen to MainNewsContent.
        p1.composable(
            "gxyb_user_help",
            content = composableLambdaInstance(
                -985547384, true,
                UserHelpScreen(navController, activity, systemBars, colorScheme, state, viewModel, changed)
            )
        )
        // Takes state and changed but no viewModel.
        p1.composable(
            "gxyb_user_issue",
            content = composableLambdaInstance(
                -985554574, true,
                UserIssueScreen(navController, activity, systemBars, colorScheme, state, changed)
            )
        )
        p1.composable(
            "gxyb_user_help_manager",
            content = composableLambdaInstance(
                -985554197, true,
                UserHelpManagerScreen(navController, activity, systemBars, colorScheme)
            )
        )
        p1.composable(
            "gxyb_about",
            content = composableLambdaInstance(
                -985553209, true,
                AboutScreen(navController, activity, systemBars, colorScheme)
            )
        )
        p1.composable(
            "gxyb_account_setting",
            content = composableLambdaInstance(
                -985551973, true,
                AccountSettingScreen(navController, activity, systemBars, colorScheme, viewModel)
            )
        )
        p1.composable(
            "gxyb_gh_yy",
            content = composableLambdaInstance(
                -985550857, true,
                GhYyScreen(navController, activity, systemBars, colorScheme)
            )
        )
        p1.composable(
            "gxyb_szyx_hospital",
            content = composableLambdaInstance(
                -985551178, true,
                SzyxHospitalScreen(navController, activity, systemBars, colorScheme)
            )
        )
        // NullableArgBuilder sets only StringType here; the deep link in NewsDeepLinkBuilder2 uses
        // the same YbNewsData placeholder.
        p1.composable(
            "gxyb_szyx_web_h5/{YbNewsData}",
            arguments = listOf(navArgument("YbNewsData", NullableArgBuilder)),
            deepLinks = listOf(navDeepLink(NewsDeepLinkBuilder2)),
            content = composableLambdaInstance(
                -985558290, true,
                SzyxWebH5Screen(navController, activity, viewModel, systemBars, colorScheme)
            )
        )
        p1.composable(
            "gxyb_big_home",
            content = composableLambdaInstance(
                -985557275, true,
                BigHomeScreen(navController, activity, systemBars, colorScheme, viewModel)
            )
        )
        // Needs no activity or viewModel, only navigation and bar colours.
        p1.composable(
            "gxyb_notice_center",
            content = composableLambdaInstance(
                -985556379, true,
                MileNexScreen(navController, systemBars, colorScheme)
            )
        )
        p1.composable(
            "gxyb_qr_share",
            content = composableLambdaInstance(
                -985555854, true,
                QrShareScreen(navController, viewModel, activity, systemBars, colorScheme)
            )
        )
        p1.composable(
            "gxyb_login_unlock_account",
            content = composableLambdaInstance(
                -985563054, true,
                LoginUnlockAccountScreen(navController, activity, systemBars, colorScheme, viewModel)
            )
        )
    }
}
