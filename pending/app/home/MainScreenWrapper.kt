package app.home

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

internal class MainScreenWrapper(
    private val navigator: NavController,
    private val mainViewModel: GxybMainViewModel,
    private val changedBits: Int,
) : (Composer, Int) -> Unit {
    /**
     * Sets the lowest bit of the caller's changed flags on every call; the index argument is not
     * read.
     */
    override fun invoke(composer: Composer, index: Int) {
        InfoRow(
            navigator = navigator,
            mainViewModel = mainViewModel,
            composer = composer,
            changed = changedBits or 1
        )
    }
}
