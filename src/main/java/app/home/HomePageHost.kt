/*
 * Holds the home page's dependencies so ContentScaffold can later be called through a
 * parameterless composable invoke.
 */
package app.home

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel

internal class HomePageHost(
    private val navigator: NavController,
    private val mainViewModel: GxybMainViewModel,
    private val activity: ComponentActivity,
    private val homeViewModel: HomeViewModel,
    private val changedBits: Int,
) {
    /**
     * Forwards the navigator, main view model, activity and home view model to ContentScaffold
     * each time it is composed.
     */
    @Composable operator fun invoke() {
        ContentScaffold(
            navigator,
            mainViewModel,
            activity,
            homeViewModel
        )
    }
}
