package dralatro.search

import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel

// 专区搜索动作类
class SearchAreaAction(
    private val viewModel: HomeViewModel,
    private val activityViewModel: HZActivityViewModel,
    private val areaState: MutableState<String>
) : () -> Unit {
    /**
     * Same call as SearchAllAreaAction: the area id becomes the text "null" when choosePelbeVik is
     * null.
     */
    override fun invoke() {
        viewModel.searchMenu(
            activityViewModel.choosePelbeVik?.areaId.toString(),
            areaState.value,
            ""
        )
    }
}
