/*
 * Composable wrapper that shows MessageList for the navigator and home view model captured at
 * construction. invoke takes no arguments, so those two are fixed for the life of each instance.
 */
package app.home
import androidx.compose.runtime.Composable

import androidx.navigation.NavController
import androidx.compose.runtime.Composer
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel
import kotlin.jvm.functions.Function2

class HomeScreenContent2(
    private val navigator: NavController,
    private val homeViewModel: HomeViewModel,
    private val changedFlags: Int
) {
    @Composable operator fun invoke() {
        MessageList(navigator, homeViewModel)
    }
}
