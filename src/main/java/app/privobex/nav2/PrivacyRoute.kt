/*
 * Composable route for the privacy policy that reads an optional exitHandle flag from the back
 * stack entry and shows PrivacyContent inside MainNavContent with a fixed title.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.theme.ColorScheme
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import ui.systembar.SystemBars

@Composable
fun PrivacyRoute(
    navController: NavHostController, activity: ComponentActivity,
    navigator: SystemBars,
    pageState: MutableState<ColorScheme>,
    viewModel: GxybMainViewModel,
    backStackEntry: NavBackStackEntry
) {
    // Bundle.getBoolean gives false when the key is absent, so exitHandle is null only when the
    // entry has no arguments bundle at all.
    val exitHandle = backStackEntry.arguments?.getBoolean("exitHandle")
    MainNavContent(
        navController = navController,
        activity = activity,
        titleName = "隐私政策",
        navigator = navigator,
        pageState = pageState.value,
    ) {
        PrivacyContent(exitHandle = exitHandle,viewModel)
    }
}
