/*
 * Renders the electronic voucher main route: when it first enters composition it recolours the
 * system bars, then shows DzpzMainContent inside DzpzScreenContent under a fixed title. The status
 * bar gets a fixed blue, while the navigation bar takes the primary colour of the ColorScheme that
 * stateHolder holds at that moment.
 */
package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.elromex.DzpzMainContent
import app.theme.ColorScheme
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import kotlin.jvm.internal.Ref
import ui.systembar.SystemBars
import ui.systembar.colorTransform

/**
 * 电子凭证主页路由：进入时设置状态栏与导航栏颜色。
 *
 * @param entry NavBackStackEntry 对象。
 * @param navController NavHostController 导航控制器。
 * @param activity ComponentActivity 实例。
 * @param toolbarState SystemBars 工具栏状态。
 * @param stateHolder 状态持有者。
 * @param viewModel DzpzMainViewModel 实例。
 */
@Composable
fun AnimatedVisibilityScope.DzpzMainContentLambda(
    entry: NavBackStackEntry,
    navController: NavHostController,
    activity: ComponentActivity,
    toolbarState: SystemBars,
    stateHolder: Ref.ObjectRef<ColorScheme>,
    viewModel: DzpzMainViewModel
) {
    // Keyed on Unit, so the colours are set once when the route enters composition and not again
    // on recomposition; onDispose restores nothing, so they stay until another screen sets its
    // own.
    DisposableEffect(Unit) {
        toolbarState.setStatusBarColor(Color(0xFF3872EB), false, colorTransform)
        // stateHolder.element is read when the effect runs, so a ColorScheme swapped in later does
        // not reach this bar until the route is composed anew.
        toolbarState.setNavigationBarColor(stateHolder.element.primary.value, false, true, colorTransform)
        onDispose { }
    }
    DzpzScreenContent(
        navController,
        activity,
        "广西医保"
    ) {
        DzpzMainContent(navController, activity, viewModel)
    }
}
