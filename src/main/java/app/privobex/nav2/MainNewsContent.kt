/*
 * Composable body that shows userhelp.UserHelpScreen with the nav controller, scaffold state and
 * view model. UserHelpScreen invokes it with changed 0.
 */
package app.privobex.nav2

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import ui.composeWith
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlin.jvm.internal.Lambda

class MainNewsContent(
    val navController: NavController,
    val state: ScaffoldState,
    val viewModel: GxybMainViewModel,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips only when p2 and 11 equals 2 and the composer is skipping. With the 0 that
        // UserHelpScreen passes, the body always runs.
        if ((p2 and 11) != 2 || !p1.skipping) {
            composeWith(p1, 0) {
            userhelp.UserHelpScreen(
                navController,
                state,
                viewModel,
            )
            }
        } else p1.skipToGroupEnd()
    }

}
