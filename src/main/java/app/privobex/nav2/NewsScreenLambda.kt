/*
 * Supplies the content of a route through a plain Function4. It receives the Composer and an int
 * flag explicitly instead of being a composable function, and it runs the shared frame, with its
 * fixed title, inside composeWith.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import ui.systembar.SystemBars
import app.theme.ColorScheme
import kotlin.jvm.internal.Ref
import ui.composeWith

class NewsScreenLambda(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val launcher: SystemBars,
    private val state: Ref.ObjectRef<ColorScheme>,
    private val viewModel: GxybMainViewModel
): Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * composeWith gets the passed composer and 0, and the block runs within that composition.
     */
    override fun invoke(p1: AnimatedVisibilityScope, p2: NavBackStackEntry, p3: Composer, p4: Int) = composeWith(p3, 0) {
        // The nested nav host content receives the same navController, so navigation inside it
        // acts on the outer controller.
        MainNavContent(
            navController = navController,
            activity = activity,
            titleName = "信息动态",
            navigator = launcher,
            pageState = state.element,
            content = { MainNavHostContent(navController, viewModel) }
        )
    }
}
