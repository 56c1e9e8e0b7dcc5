/*
 * Supplies the content of one navigation route. A time value starts at zero in remembered state,
 * and that state goes with the activity to a disposable effect. The page is drawn through the
 * shared navigation frame with a fixed title, the current color scheme, the system bars and the
 * agreement content.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ui.systembar.SystemBars
import app.theme.ColorScheme
import agreement.showAgreement
import kotlin.jvm.internal.Ref

/**
 * Reading state.element is a plain field read, not a snapshot state read, so assigning a new
 * scheme to the holder does not by itself recompose this content.
 */
class AboutRouteLambda(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val launcher: SystemBars,
    private val state: Ref.ObjectRef<ColorScheme>
) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope, p2: NavBackStackEntry) {
        // Remembered so that the same holder survives recompositions and stays the one the effect
        // received.
        val startTimeState = remember { mutableStateOf(0L) }
        // Keyed on Unit, so the effect starts once when the route enters composition and is
        // disposed only when it leaves.
        DisposableEffect(Unit, AboutPageTimerEffect(startTimeState, activity))

        MainNavContent(
            navController = navController,
            activity = activity,
            titleName = "关于",
            navigator = launcher,
            pageState = state.element,
            content = {
                showAgreement(navController, activity)
            }
        )
    }
}
