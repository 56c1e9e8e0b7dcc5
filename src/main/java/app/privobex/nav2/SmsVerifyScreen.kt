/*
 * Route screen for SMS verification. It holds the title as remembered state and shows it through
 * MainNavContent. The nested password content can change that title.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.theme.ColorScheme
import com.google.accompanist.systemuicontroller.SystemUiController
import ui.systembar.SystemUiBars

class SmsVerifyScreen(
    val navController: NavHostController,
    val activity: ComponentActivity,
    val systemBars: SystemUiController,
    val colorScheme: () -> ColorScheme
) {
    @Composable
    operator fun invoke(
        p1: AnimatedVisibilityScope,
        p2: NavBackStackEntry,
    ) {
        // Reading .value here subscribes this composable, so a write from the content recomposes
        // the screen with the new title. remember ties the state to this entry's composition, so
        // the title resets to the default when the route is composed anew.
        val exitHandle = remember { mutableStateOf("短信验证") }
        // ExitHandleContent wraps the same state in a TitleStateUpdater for FindPasswordContent,
        // so title changes reach the title bar on recomposition.
        MainNavContent(
            navController,
            activity,
            exitHandle.value,
            SystemUiBars(systemBars),
            colorScheme(),
        ) { ExitHandleContent(navController, exitHandle)() }
    }

}
