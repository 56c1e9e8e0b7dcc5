package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.composableLambdaInstance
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
    private val sharedState: SystemBars,
    private val resultHolder: Ref.ObjectRef<ColorScheme?>,
    private val viewModel: DzpzMainViewModel
) : Function1<NavGraphBuilder, Unit> {
    /**
     * The route strings here are the names navController must navigate to. The first four routes
     * are registered the same way, each with four transitions and content given a fixed key.
     * gxyb_yszc uses a separate call that also takes argument and deep-link lists, and its
     * {webData} placeholder must match the "webData" argument name. Every route's content shares
     * the same navController, activity and view model, and all but dzpz_h5_web also get the shared
     * system bars state. gxyb_yszc receives no view model.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // 路由：dzpz_ji_huo
        k3.f_2.j(
            builder, "dzpz_ji_huo", null, null,
            NavRouteLambda,
            JiHuoExitTransition,
            JiHuoPopEnterTransition,
            NavRouteFlagOneLambda,
            composableLambdaInstance(-985530585, true, DzpzRouteBuilderOne(navController, activity, sharedState, resultHolder, viewModel)),
            6
        )
        // 路由：dzpz_shou_qu
        k3.f_2.j(
            builder, "dzpz_shou_qu", null, null,
            DzpzNavEnterTransitionB,
            DzpzNavExitTransitionB,
            DzpzNavPopExitTransition,
            DzpzNavPopExitTransitionB,
            composableLambdaInstance(-985537211, true, DzpzRouteBuilderTwo(navController, activity, sharedState, resultHolder, viewModel)),
            6
        )
        // 路由：dzpz_blank
        k3.f_2.j(
            builder, "dzpz_blank", null, null,
            NavRouteLambdaZero,
            DzpzNavEnterTransitionA,
            DzpzNavExitTransitionA,
            DzpzNavPopEnterTransition,
            composableLambdaInstance(-985536248, true, DzpzBlankScreenContent(navController, activity, sharedState, resultHolder, viewModel)),
            6
        )
        // 路由：dzpz_h5_web（H5 页）
        k3.f_2.j(
            builder, "dzpz_h5_web", null, null,
            DzpzNavSizeTransition,
            DzpzRouteBuilderThree,
            DzpzRouteBuilderFour,
            DzpzRouteBuilderFive,
            composableLambdaInstance(-985535039, true, WebViewRouteContent(viewModel, navController, activity)),
            6
        )
        // 路由：gxyb_yszc/{webData}（webData 通过路由参数传递）
        k3.f_2.i(
            builder,
            "gxyb_yszc/{webData}",
            u3.a_2.j(j2.b_2.m("webData", WebDataArgumentBuilder)),
            u3.a_2.j(u3.a_2.n(WebDataDeepLinkBuilder)),
            YszcEnterTransition,
            YszcExitTransition,
            YszcPopEnterTransition,
            YszcPopExitTransition,
            composableLambdaInstance(-985541580, true, ScreenComposable0(navController, activity, sharedState, resultHolder))
        )
    }

}
