/*
 * Holds the controller, view model and tab callback given at construction, so every invocation
 * hands StatsRow the same three inputs.
 */
package app.home

import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

// 重组回调：以相同参数再次调用 StatsRow
class HomeContentComposable(
    private val navController: NavController,
    private val viewModel: GxybMainViewModel,
    private val onTabSelected: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        StatsRow(
            navController,
            viewModel,
            onTabSelected
        )
    }
}
