/*
 * Holds the arguments for TopBarScaffold and, when invoked inside composition, passes the stored
 * nav controller, activity, title and content to it.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController

class TitledContentLambda(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val title: String,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        TopBarScaffold(navController, activity, title, content)
    }
}
