package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import kotlin.jvm.internal.Ref
import screen.MainNavContent
import ui.systembar.SystemBars
import app.theme.ColorScheme

/**
 * dzpz_blank 路由的内容：外层主导航框架，内嵌 DzpzPageContent
 */
internal class DzpzBlankScreenContent(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val sharedState: SystemBars,
    private val resultHolder: Ref.ObjectRef<ColorScheme?>,
    private val viewModel: DzpzMainViewModel
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // resultHolder.element is read on each composition, so a ColorScheme stored in it later
        // appears only after this recomposes. A null value is passed on unchanged. The animation
        // scope and back-stack entry are never used. The title is fixed.
        MainNavContent(
            navController,
            activity,
            "广西医保",
            sharedState,
            resultHolder.element,
            null,
            composableLambda(composer, -819888550, true, DzpzPageContent(navController, activity, viewModel)),
            composer,
            1573320,
            32
        )
    }

}
