/*
 * Captures a navigator and main view model so InfoRow can be composed through a no-argument
 * invoke.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

internal class MainScreenWrapper(
    private val navigator: NavController,
    private val mainViewModel: GxybMainViewModel,
    private val changedBits: Int,
) {
    @Composable operator fun invoke() {
        // Called again on each composition with the same captured pair.
        InfoRow(
            navigator,
            mainViewModel
        )
    }
}
