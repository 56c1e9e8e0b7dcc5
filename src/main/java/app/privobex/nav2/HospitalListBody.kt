/*
 * Internal composable that fills the hospital list page body with the hospital search screen.
 */
package app.privobex.nav2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.hospital.HospitalSearchScreen

@Composable
internal fun HospitalListBody(navController: NavHostController) {
    HospitalSearchScreen(navController)
}
