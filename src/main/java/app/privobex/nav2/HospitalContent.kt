/*
 * Composable for the service tab's content that passes the nav controller, page state, activity
 * and main view model straight to LoginScreen, adding nothing of its own.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.login2.LoginScreen
import app.login2.PageState
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

@Composable
fun HospitalContent(
    navController: NavHostController,
    page: PageState,
    activity: ComponentActivity,
    viewModel: GxybMainViewModel,
) {
    LoginScreen(navController, page, activity,viewModel)
}
