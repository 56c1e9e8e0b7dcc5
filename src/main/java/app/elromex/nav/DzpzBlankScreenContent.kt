package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import kotlin.jvm.internal.Ref
import app.privobex.nav2.MainNavContent
import ui.systembar.SystemBars
import app.theme.ColorScheme

/**
 * dzpz_blank 路由的内容：外层主导航框架，内嵌 DzpzPageContent
 */
internal class DzpzBlankScreenContent(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val systemBars: SystemBars,
    private val colorScheme: Ref.ObjectRef<ColorScheme>,
    private val viewModel: DzpzMainViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        // colorScheme.element is read on each composition, so a ColorScheme stored in it later
        // appears only after this recomposes. The animation scope and back-stack entry are never
        // used. The title is fixed.
        MainNavContent(
            navController,
            activity,
            "广西医保",
            systemBars,
            colorScheme.element,
        ) { DzpzPageContent(navController, activity, viewModel)() }
    }

}
