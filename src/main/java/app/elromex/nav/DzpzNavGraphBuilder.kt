/*
 * Registers five Dzpz navigation routes on a NavGraphBuilder, each with its own transitions and a
 * content block. The constructor values are handed on to the content blocks, except that
 * dzpz_h5_web gets only viewModel, navController and activity. colorScheme stays a Ref, which
 * DzpzBlankScreenContent reads at composition. Only gxyb_yszc takes a route argument and a deep
 * link.
 */
package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import kotlin.jvm.internal.Ref
import ui.systembar.SystemBars
import app.theme.ColorScheme

/**
 * Dzpz 导航图构建：注册各路由及其转场与内容
 */
internal class DzpzNavGraphBuilder(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val systemBars: SystemBars,
    private val colorScheme: Ref.ObjectRef<ColorScheme>,
    private val viewModel: DzpzMainViewModel
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Transition arguments follow the order enter, exit, pop enter, pop exit. Some are passed as
     * objects and some as ::invoke references, and both fit the function type.
     * DzpzPopExitTransition is the pop exit for both dzpz_ji_huo and gxyb_yszc. The dzpz_blank
     * block builds a new DzpzBlankScreenContent on each composition and passes the
     * AnimatedVisibilityScope receiver as this.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // 路由：dzpz_ji_huo
        builder.composable(
            "dzpz_ji_huo", emptyList(), emptyList(),
            DzpzJiHuoEnterTransition,
            DzpzJiHuoExitTransition,
            DzpzJiHuoPopEnterTransition,
            DzpzPopExitTransition
        ) { DzpzMainContentLambda(it, navController, activity, systemBars, colorScheme, viewModel) }
        // 路由：dzpz_shou_qu
        builder.composable(
            "dzpz_shou_qu", emptyList(), emptyList(),
            DzpzShouQuEnterTransition::invoke,
            DzpzShouQuExitTransition::invoke,
            DzpzShouQuPopEnterTransition::invoke,
            DzpzShouQuPopExitTransition::invoke
        ) { ElectronicCertRouteContent(it, navController, activity, systemBars, colorScheme, viewModel) }
        // 路由：dzpz_blank
        builder.composable(
            "dzpz_blank", emptyList(), emptyList(),
            DzpzBlankEnterTransition,
            DzpzBlankExitTransition::invoke,
            DzpzBlankPopEnterTransition::invoke,
            DzpzBlankPopExitTransition::invoke
        ) { DzpzBlankScreenContent(navController, activity, systemBars, colorScheme, viewModel)(this, it) }
        // 路由：dzpz_h5_web（H5 页）
        builder.composable(
            "dzpz_h5_web", emptyList(), emptyList(),
            DzpzH5WebEnterTransition::invoke,
            dzpzH5WebExitTransition,
            dzpzH5WebPopEnterTransition,
            dzpzH5WebPopExitTransition
        ) { DzpzRouteContent(viewModel, navController, activity) }
        // 路由：gxyb_yszc/{webData}（webData 通过路由参数传递）
        builder.composable(
            "gxyb_yszc/{webData}",
            listOf(navArgument("webData", dzpzNavArgumentBuilder)),
            listOf(navDeepLink(dzpzDeepLinkBuilder)),
            dzpzYszcEnterTransition,
            dzpzYszcExitTransition,
            DzpzYszcPopEnterTransition,
            DzpzPopExitTransition
        ) { WebViewRouteContent(it, navController, activity, systemBars, colorScheme) }
    }

}
