package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.helpmanager.HelpManagerPage
import androidx.navigation.NavController as u_2

internal class GuideScreenContent(
    private val navController: u_2,
    private val activity: ComponentActivity
) {
    /**
     * Holds both arguments so the route can render HelpManagerPage later.
     */
    @Composable
    operator fun invoke() {
        HelpManagerPage(navController, activity)
    }
}
