package app.privobex.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.milenex.mileNexPage as MileNexPage
import app.theme.ColorScheme
import ui.systembar.SystemBars
import kotlin.jvm.internal.Ref
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Route body for a navigation destination. It attaches ScreenEnterEffect and then renders
 * MileNexPage with the nav controller.
 */
internal class GuideRouteContent(
    private val navController: NavController,
    private val systemBars: SystemBars,
    private val colorScheme: Ref.ObjectRef<ColorScheme>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // With Unit as the key, the effect runs once when the route enters composition and is
        // disposed when it leaves. The new ScreenEnterEffect built on each recomposition does not
        // restart it.
        DisposableEffect(Unit, ScreenEnterEffect(systemBars, colorScheme))
        MileNexPage(navController)
    }
}
