package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.elromex.screen.Content
import app.privobex.nav2.MainNavContent
import app.theme.ColorScheme
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import kotlin.jvm.internal.Ref
import ui.systembar.SystemBars

/**
 * 路由「领取医保电子凭证」。
 *
 * @param entry NavBackStackEntry 对象。
 * @param navController NavHostController 导航控制器。
 * @param activity ComponentActivity 实例。
 * @param toolbarState SystemBars 工具栏状态。
 * @param stateHolder 状态持有者。
 * @param viewModel DzpzMainViewModel 实例。
 */
@Composable
fun AnimatedVisibilityScope.ElectronicCertRouteContent(
    entry: NavBackStackEntry,
    navController: NavHostController,
    activity: ComponentActivity,
    toolbarState: SystemBars,
    stateHolder: Ref.ObjectRef<ColorScheme>,
    viewModel: DzpzMainViewModel
) {
    // The title is fixed; this route reads no arguments from entry and takes its data from
    // viewModel.
    MainNavContent(
        navController,
        activity,
        "领取医保电子凭证",
        toolbarState,
        stateHolder.element
    ) {
        // The caller's viewModel instance is passed down, not a new one for this route.
        Content(navController, activity, viewModel)
    }
}
