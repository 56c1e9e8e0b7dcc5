package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.helpmanager.HelpManagerScreen
import y3.u_2

internal class GuideScreenContent(
    private val navController: u_2,
    private val activity: ComponentActivity
) {
    /**
     * Holds both arguments so the route can render HelpManagerScreen later.
     */
    @Composable
    operator fun invoke() {
        HelpManagerScreen(navController, activity)
    }
}
