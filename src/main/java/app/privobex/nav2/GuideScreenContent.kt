package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.helpmanager.HelpManagerPage
import androidx.navigation.NavController

internal class GuideScreenContent(
    private val navController: NavController,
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
