package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.register.RegisterScreen
import app.theme.ColorScheme
import ui.systembar.SystemBars

/**
 * Wraps RegisterScreen in the shared MainNavContent frame titled "注册". The frame and the screen
 * share appMainNavController.
 */
@Composable
fun RegisterButtonContent(
    appMainNavController: NavController,
    activity: ComponentActivity,
    systemBars: SystemBars,
    colorScheme: ColorScheme
) {
    MainNavContent(
        navController = appMainNavController,
        activity = activity,
        title = "注册",
        systemBars = systemBars,
        colorScheme = colorScheme,
        content = {
            RegisterScreen(appMainNavController, activity)
        }
    )
}
