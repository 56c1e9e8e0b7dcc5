/*
 * Shows FindPasswordContent with a TitleStateUpdater over the caller's title state.
 */
package app.privobex.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.findpassword.FindPasswordContent

class ExitHandleContent(
    val navController: NavController,
    val handleState: MutableState<String>
) {
    @Composable
    operator fun invoke() {
            // Keyed on handleState, so a new updater is built only when a different state object
            // is passed in.
            val titleUpdater = remember(handleState) { TitleStateUpdater(handleState) }
            FindPasswordContent(navController, titleUpdater)
    }

}
