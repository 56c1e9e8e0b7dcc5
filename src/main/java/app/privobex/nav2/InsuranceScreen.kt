/*
 * Shows BigHomeView inside MainNavContent with a fixed title. On first composition it records the
 * current time in remembered state and returns a BigPageExitTracker holding that state, which
 * Compose disposes when the page leaves composition.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.bighome.BigHomeView
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlin.jvm.internal.Ref
import ui.systembar.SystemBars
import app.theme.ColorScheme

class InsuranceScreen(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val repository: SystemBars,
    private val pageState: Ref.ObjectRef<ColorScheme>,
    private val viewModel: GxybMainViewModel
) {
    @Composable
    operator fun invoke() {
        // Remembered, so the value survives recomposition; it is 0 until the effect runs after the
        // first composition.
        val bigPageStartTime = remember { mutableStateOf(0L) }
        DisposableEffect(key1 = Unit) {
            bigPageStartTime.value = System.currentTimeMillis()
            BigPageExitTracker(activity, bigPageStartTime)
        }
        MainNavContent(
            navController = navController,
            activity = activity,
            titleName = "广西医保",
            navigator = repository,
            pageState = pageState.element,
        ) {
            // The NavHostController, view model and activity given to this class go straight to
            // BigHomeView.
            BigHomeView(navController, viewModel, activity)
        }
    }
}
