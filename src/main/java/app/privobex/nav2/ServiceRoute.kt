/*
 * Composable route for the service tab that shows HospitalContent inside MainNavContent and passes
 * the caller's hospital PageState and view model down to the login screen.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.login2.PageState
import app.theme.ColorScheme
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import ui.systembar.SystemBars

@Composable
fun ServiceRoute(
    navController: NavHostController, activity: ComponentActivity,
    navigator: SystemBars,
    pageState: MutableState<ColorScheme>,
    hospitalState: PageState,
    viewModel: GxybMainViewModel,
) {
    // No titleName is passed here, so MainNavContent's default for that parameter applies.
    MainNavContent(
        navController = navController,
        activity = activity,
        navigator = navigator,
        pageState = pageState.value,
    ) {
        HospitalContent(navController, hospitalState, activity,viewModel)
    }
}
