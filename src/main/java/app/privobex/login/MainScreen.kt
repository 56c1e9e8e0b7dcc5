/*
 * Root composable that creates the navigation controller, paints the system bars white and hosts
 * the navigation graph inside a Scaffold. The Scaffold's snackbar host comes from NavComposables.
 */
package app.privobex.login

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel

@Composable
fun MainScreen(
    activity: ComponentActivity,
    scaffoldState: ScaffoldState,
    hzViewModel: HZActivityViewModel
) {
    val navController = rememberNavController()
    val systemBars = rememberSystemUiController()
    // Keyed on the system UI controller, so the same lambda instance is kept across recompositions
    // and is rebuilt only if a new controller is returned.
    val updateBars = remember(systemBars) {
        {
            val white = Color.White
            systemBars.setNavigationBarColor(white)
            systemBars.setStatusBarColor(white)
            systemBars.setSystemBarsColor(white)
        }
    }
    // SideEffect runs after every successful composition, so the white colors are reapplied each
    // time rather than only once.
    SideEffect(updateBars)

    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = NavComposables.bottomBarContent
    ) {
        // startDestination must match a route that AppNavGraph registers, otherwise building the
        // graph fails.
        NavHost(
            navController = navController,
            startDestination = "hz_home",
            modifier = Modifier.background(MaterialTheme.colors.background)
        ) {
            AppNavGraph(navController, hzViewModel, scaffoldState, activity)
        }
    }
}
