/*
 * Builds the main screen: a Scaffold whose bottom bar appears only on four top-level routes,
 * wrapping an AnimatedNavHost that starts at "gxyb_home" and takes its destinations from
 * mainNavGraph. The back-stack entry read at the top drives the bottom-bar choice, so each
 * navigation recomposes the scaffold. Forward moves slide pages left and back moves slide them
 * right, all over 700 ms, giving a consistent push and pop feel.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.webview2.BottomBar as MainBottomBar
import app.webview2.NavBarTitle.showTitleBar
import app.theme.LocalColorScheme
import app.theme.ColorScheme
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

/**
 * 主页面UI
 * @param activity Activity
 * @param scaffoldState 页面UI状态 - 脚手架
 * @param mainViewModel ViewModel
 * @param navCtrl 导航控制
 * @param route 页面路由
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun MainScreen(
    activity: ComponentActivity,
    scaffoldState: ScaffoldState,
    mainViewModel: GxybMainViewModel,
    navCtrl: NavHostController,
    route: String? = "gxyb_home"
) {
    // Remembered, so every recomposition hands mainNavGraph the same controller instance.
    val systemUiController = rememberSystemUiController()
    // Read from the composition local here, so the graph gets whatever scheme the enclosing theme
    // provides.
    val colorScheme = LocalColorScheme.current
    // Read so this screen recomposes when the back stack changes
    val navBackStackEntry = navCtrl.currentBackStackEntryAsState().value

    // The bottom bar shows MainBottomBar only when the current route is gxyb_dzpz, gxyb_home,
    // gxyb_fuwu or gxyb_mine. Any other route, or a null entry before the first destination is
    // set, leaves the bar slot empty. The FAB slot is empty but centred and docked.
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = {
            GuideComposables.scaffoldLambda(it)
        },
        bottomBar = {
            when (navBackStackEntry?.destination?.route) {
                "gxyb_dzpz",
                "gxyb_home",
                "gxyb_fuwu",
                "gxyb_mine" -> {
                    // 底部导航栏
                    MainBottomBar(navCtrl, mainViewModel, activity)
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        isFloatingActionButtonDocked = true,
        floatingActionButton = {}
    ) {
        // On a forward push, AnimatedNavHostSetup slides the incoming page in to the left while
        // the outgoing page slides out to the left; on a pop, both pages slide right. All four
        // transitions use the same 700 ms tween, so the two pages move in step.
        AnimatedNavHost(
            navController = navCtrl,
            startDestination = "gxyb_home",
            modifier = Modifier.background(MaterialTheme.colors.primary),
            enterTransition = AnimatedNavHostSetup,
            exitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(700))
            },
            popEnterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(700))
            },
            popExitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(700))
            }
        ) {
            // Every destination is registered here, and the host navigates to gxyb_home first, so
            // that route must be part of this graph.
            mainNavGraph(systemUiController, colorScheme, activity, navCtrl, scaffoldState, mainViewModel)
        }
    }
}
