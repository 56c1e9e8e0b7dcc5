/*
 * Shows AppointmentScreen as the hospital-list route, wrapped in MainNavContent with a fixed
 * title, the system bar controller as navigator and the current theme as page state.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.guahao.AppointmentScreen

@Composable
fun HospitalListRouteContent(
    navController: NavHostController,
    activity: ComponentActivity,
    statusBarController: ui.systembar.SystemBars,
    currentTheme: app.theme.ColorScheme,
) {
    MainNavContent(
        navController = navController,
        activity = activity,
        titleName = "医院列表",
        navigator = statusBarController,
        pageState = currentTheme,
    ) {
        AppointmentScreen(navCtrl = navController)
    }
}
