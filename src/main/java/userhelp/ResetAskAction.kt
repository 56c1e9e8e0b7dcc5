package userhelp

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userHelp.UserHelpViewModel

class ResetAskAction(
    private val viewModel: UserHelpViewModel,
    private val lazyItems: LazyPagingItems<UserHelpData>,
    private val askState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // read askState -> viewModel.repository.ask = it -> lazyItems.refresh()
        val it = askState.value
        // Set ask before refresh so that the reloaded pages read it.
        viewModel.repository.ask = it
        lazyItems.refresh()
    }
}
