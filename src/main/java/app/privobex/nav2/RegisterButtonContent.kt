/*
 * Shows the registration screen inside MainNavContent under the title 注册. The system bars are
 * passed as navigator, the color scheme as pageState, and RegisterScreen is the content.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.register.RegisterScreen
import app.theme.ColorScheme
import ui.systembar.SystemBars

@Composable
fun RegisterButtonContent(
    appMainNavController: NavHostController,
    activity: ComponentActivity,
    systemBars: SystemBars,
    colorScheme: ColorScheme
) {
    MainNavContent(
        navController = appMainNavController,
        activity = activity,
        titleName = "注册",
        navigator = systemBars,
        pageState = colorScheme,
        content = {
            RegisterScreen(appMainNavController, activity)
        }
    )
}
