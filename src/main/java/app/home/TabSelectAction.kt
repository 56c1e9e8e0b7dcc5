/*
 * Click handler that clears a visibility flag, then passes its tab index to triggerAdChange on the
 * main view model.
 */
package app.home

import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

internal class TabSelectAction(
    private val mainViewModel: GxybMainViewModel,
    private val tabIndex: Int,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        mainViewModel.triggerAdChange(tabIndex)
    }
}
