/*
 * Registers every gxyb navigation destination on a NavGraphBuilder. AppNavGraph is a one-argument
 * function object whose invoke adds composable routes, some with a typed path argument and a deep
 * link. mainNavGraph builds one and applies it to its receiver builder; it wraps its fixed color
 * scheme in a lambda that always returns that scheme, and passes changed as 0. All route bodies
 * capture the same activity, nav controller, scaffold state and view model. A body runs only when
 * its destination composes, and that is when host is cast and the color scheme is read.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.systemuicontroller.SystemUiController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.theme.ColorScheme
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ui.systembar.SystemUiBars
import app.privobex.nav2.HomeDeepLinkLambda as HomeDeepLinkBuilder
import app.privobex.nav2.PelbeVikDeepLink as PelbevikDeepLinkBuilder
import app.privobex.nav2.WebDataArgument as WebDataArgBuilder
import app.privobex.nav2.NavArgumentLambda as YbNewsArgBuilder
import app.privobex.nav2.NewsDeepLinkBuilder as YbNewsDeepLinkBuilder
import app.privobex.nav2.NavArgumentConfigLambda as NewsReleaseArgBuilder
import app.privobex.nav2.NewsReleaseDeepLinkLambda as NewsReleaseDeepLinkBuilder
import app.privobex.nav2.DeepLinkConfigLambda as DrWebDeepLinkBuilder

/**
 * colorScheme is a function, so building the graph never reads it and each route reads it when
 * composed. bars wraps systemBars once per instance and is shared by most routes, while a few
 * screens take systemBars directly.
 */
class AppNavGraph(
    val systemBars: SystemUiController,
    val colorScheme: () -> ColorScheme,
    val activity: ComponentActivity,
    val navController: NavController,
    val state: ScaffoldState,
    val viewModel: GxybMainViewModel,
    val changed: Int
) : Lambda<Unit>(1), Function1<NavGraphBuilder, Unit> {
    /** The project's bar controller over [systemBars], for the bodies that take it. */
    private val bars = SystemUiBars(systemBars)
    /**
     * Casts on every read, so navController must be a NavHostController. Otherwise the first route
     * body to compose throws ClassCastException. Because host is read only inside the bodies, a
     * wrong type shows up at navigation time, not when the graph is built.
     */
    private val host get() = navController as NavHostController

    /**
     * Adds 26 destinations in this order. Screens get the color scheme in four forms.
     * colorScheme() is read fresh on each composition, and ref(...) boxes that same read. remember
     * { mutableStateOf(...) } keeps the value from the route's first composition. The colorScheme
     * function itself goes to screens that call it themselves.
     */
    override fun invoke(p1: NavGraphBuilder) {
        // HomeScreen is constructed and then invoked with no arguments, so it takes nothing from
        // the back stack entry. The route can also be opened through the deep link that
        // HomeDeepLinkBuilder configures.
        p1.composable(
            "gxyb_home",
            deepLinks = listOf(navDeepLink(HomeDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985536210, true,
                { HomeScreen(bars, ref(colorScheme()), activity, host, state, viewModel)() }
            )
        )
        // Here colorScheme() is called inside the body, so each recomposition passes the scheme
        // current at that moment.
        p1.composable(
            "gxyb_pelbevik",
            deepLinks = listOf(navDeepLink(PelbevikDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985535421, true,
                { DzpzScreenContent(bars, colorScheme(), activity, host, viewModel) }
            )
        )
        p1.composable(
            "gxyb_fuwu",
            content = composableLambdaInstance(
                -985542531, true,
                { HomeRouteContent(bars, colorScheme(), host, viewModel) }
            )
        )
        // remember keeps the scheme from gxyb_mine's first composition. If colorScheme later
        // returns another scheme, this route keeps the old one until its entry leaves composition
        // and is composed again.
        p1.composable(
            "gxyb_mine",
            content = composableLambdaInstance(
                -985541893, true,
                { MainRouteContent(bars, remember { mutableStateOf(colorScheme()) }, host, activity, viewModel) }
            )
        )
        // The login route gets both a remembered scheme and the scaffold state, and
        // LoginDeepLinkBuilder adds its deep link.
        p1.composable(
            "gxyb_login",
            deepLinks = listOf(navDeepLink(LoginDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985540848, true,
                { ServiceRoute(host, activity, bars, remember { mutableStateOf(colorScheme()) }, state, viewModel) }
            )
        )
        // SmsVerifyScreen receives raw systemBars and the colorScheme function and builds its own
        // SystemUiBars, instead of sharing bars.
        p1.composable(
            "gxyb_find_psw",
            content = composableLambdaInstance(
                -985540879, true,
                { SmsVerifyScreen(host, activity, systemBars, colorScheme)(this, it) }
            )
        )
        p1.composable(
            "gxyb_register_account",
            content = composableLambdaInstance(
                -985540588, true,
                { RegisterButtonContent(host, activity, bars, colorScheme()) }
            )
        )
        // The {webData} placeholder must match the name given to navArgument, or the path segment
        // is not bound to the argument. The whole back stack entry goes to WebViewRoute so it can
        // read that value.
        p1.composable(
            "gxyb_yszc/{webData}",
            arguments = listOf(navArgument("webData", WebDataArgBuilder)),
            deepLinks = listOf(navDeepLink(PrivacyDeepLinkBuilder())),
            content = composableLambdaInstance(
                -985539904, true,
                { WebViewRoute(host, activity, bars, remember { mutableStateOf(colorScheme()) }, viewModel, it) }
            )
        )
        // YbNewsDetailScreen is invoked with currentComposer and a changed value of 0, which keeps
        // it from skipping its body. It decodes YbNewsData from the entry's arguments.
        p1.composable(
            "gxyb_yb_news/{YbNewsData}",
            arguments = listOf(navArgument("YbNewsData", YbNewsArgBuilder)),
            deepLinks = listOf(navDeepLink(YbNewsDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985546414, true,
                { YbNewsDetailScreen(host, activity, viewModel, systemBars, colorScheme)(this, it, currentComposer, 0) }
            )
        )
        // NewsScreenLambda gets a ref holding the scheme read in this composition, then is invoked
        // with the scope, entry, composer and 0.
        p1.composable(
            "gxyb_yb_main_news",
            content = composableLambdaInstance(
                -985545413, true,
                { NewsScreenLambda(host, activity, bars, ref(colorScheme()), viewModel)(this, it, currentComposer, 0) }
            )
        )
        // Uses the same argument name as gxyb_yb_news but with its own argument builder and deep
        // link. NewsDetailRoute takes the entry first.
        p1.composable(
            "gxyb_yb_main_news_release/{YbNewsData}",
            arguments = listOf(navArgument("YbNewsData", NewsReleaseArgBuilder)),
            deepLinks = listOf(navDeepLink(NewsReleaseDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985545194, true,
                { NewsDetailRoute(it, host, activity, systemBars, colorScheme()) }
            )
        )
        p1.composable(
            "gxyb_yb_main_all_news",
            content = composableLambdaInstance(
                -985542794, true,
                { MainNavHostContent(host, viewModel) }
            )
        )
        // The argument type here comes from a StringNavArgType instance rather than a builder
        // object.
        p1.composable(
            "gxyb_dr_web_h5/{YbNewsData}",
            arguments = listOf(navArgument("YbNewsData", StringNavArgType())),
            deepLinks = listOf(navDeepLink(DrWebDeepLinkBuilder)),
            content = composableLambdaInstance(
                -985550534, true,
                { NewsScreenContent(host, activity, viewModel, bars, colorScheme(), it) }
            )
        )
        // The path argument is exitHandle. PrivacyRoute gets the entry to read it, plus a
        // remembered scheme as at gxyb_mine.
        p1.composable(
            "gxyb_yszc_webview/{exitHandle}",
            arguments = listOf(navArgument("exitHandle", NavArgumentBuilderB())),
            deepLinks = listOf(navDeepLink(WebViewDeepLinkBuilder())),
            content = composableLambdaInstance(
                -985548778, true,
                { PrivacyRoute(host, activity, bars, remember { mutableStateOf(colorScheme()) }, viewModel, it) }
            )
        )
        // The only route that passes changed on. The screen gets systemBars and the colorScheme
        // function rather than bars and a snapshot.
        p1.composable(
            "gxyb_user_help",
            content = composableLambdaInstance(
                -985547384, true,
                { UserHelpScreen(host, activity, systemBars, colorScheme, state, viewModel, changed)(this, it, currentComposer, 0) }
            )
        )
        p1.composable(
            "gxyb_user_issue",
            content = composableLambdaInstance(
                -985554574, true,
                { FeedbackScreen(host, activity, bars, ref(colorScheme()), state)() }
            )
        )
        p1.composable(
            "gxyb_user_help_manager",
            content = composableLambdaInstance(
                -985554197, true,
                { GuideScreenBuilder(host, activity, bars, ref(colorScheme()))(it) }
            )
        )
        p1.composable(
            "gxyb_about",
            content = composableLambdaInstance(
                -985553209, true,
                { AboutRouteLambda(host, activity, bars, ref(colorScheme()))(this, it) }
            )
        )
        p1.composable(
            "gxyb_account_setting",
            content = composableLambdaInstance(
                -985551973, true,
                { SettingsRouteContent(host, activity, bars, colorScheme(), viewModel) }
            )
        )
        p1.composable(
            "gxyb_gh_yy",
            content = composableLambdaInstance(
                -985550857, true,
                { HospitalListRouteContent(host, activity, bars, colorScheme()) }
            )
        )
        p1.composable(
            "gxyb_szyx_hospital",
            content = composableLambdaInstance(
                -985551178, true,
                { HospitalListRoute(host, activity, bars, remember { mutableStateOf(colorScheme()) }) }
            )
        )
        // NullableArgBuilder sets only the String type. NewsDeepLinkBuilder2 maps a URI pattern
        // with the same {YbNewsData} placeholder, so a deep link's segment fills this argument.
        p1.composable(
            "gxyb_szyx_web_h5/{YbNewsData}",
            arguments = listOf(navArgument("YbNewsData", NullableArgBuilder)),
            deepLinks = listOf(navDeepLink(NewsDeepLinkBuilder2)),
            content = composableLambdaInstance(
                -985558290, true,
                { NewsDetailScreen(host, activity, viewModel, bars, ref(colorScheme()))(this, it) }
            )
        )
        p1.composable(
            "gxyb_big_home",
            content = composableLambdaInstance(
                -985557275, true,
                { InsuranceScreen(host, activity, bars, ref(colorScheme()), viewModel)() }
            )
        )
        p1.composable(
            "gxyb_notice_center",
            content = composableLambdaInstance(
                -985556379, true,
                { GuideRouteContent(host, bars, ref(colorScheme()))(this, it) }
            )
        )
        p1.composable(
            "gxyb_qr_share",
            content = composableLambdaInstance(
                -985555854, true,
                { MainScreenLambda(host, viewModel, activity, bars, ref(colorScheme()))(this, it) }
            )
        )
        // Like gxyb_find_psw, this route hands raw systemBars and the colorScheme function to its
        // screen.
        p1.composable(
            "gxyb_login_unlock_account",
            content = composableLambdaInstance(
                -985563054, true,
                { SmsVerifyRouteLambda(host, activity, systemBars, colorScheme, viewModel)(this, it) }
            )
        )
    }
}

/** A route's content as the graph writes it: the key and tracking flag of the compiled graph, the body [block]. */
fun composableLambdaInstance(
    key: Int,
    tracked: Boolean,
    block: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) = block

/**
 * Boxes value in a Ref.ObjectRef whose element is set once here. The box holds the scheme read
 * when the route composed.
 */
private fun <T> ref(value: T) = Ref.ObjectRef<T>().apply { element = value }

/** MainScreen's graph: [AppNavGraph] on the host's builder. */
fun NavGraphBuilder.mainNavGraph(
    systemBars: SystemUiController,
    colorScheme: ColorScheme,
    activity: ComponentActivity,
    navController: NavController,
    scaffoldState: ScaffoldState,
    viewModel: GxybMainViewModel
) = AppNavGraph(systemBars, { colorScheme }, activity, navController, scaffoldState, viewModel, 0)(this)
