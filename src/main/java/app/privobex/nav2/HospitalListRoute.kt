/*
 * Composable route for the hospital list page that wraps HospitalListBody in MainNavContent with a
 * fixed title and registers an effect that stamps the time the page is entered.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.theme.ColorScheme
import ui.systembar.SystemBars

@Composable
fun HospitalListRoute(
    navController: NavHostController, activity: ComponentActivity,
    navigator: SystemBars,
    pageState: MutableState<ColorScheme>,
) {
    // Kept with remember so the time written by TrackPageEffect survives recomposition; it holds 0
    // until the effect runs.
    val startTime = remember { mutableStateOf(0L) }
    // Keyed on Unit, so the effect runs once on entry and its HospitalListPageTracker is disposed
    // only when the route leaves composition.
    DisposableEffect(Unit, TrackPageEffect(startTime))
    MainNavContent(
        navController = navController,
        activity = activity,
        titleName = "医院列表",
        navigator = navigator,
        pageState = pageState.value,
    ) {
        HospitalListBody(navController)
    }
}
