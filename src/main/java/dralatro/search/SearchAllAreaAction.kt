package dralatro.search

import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel

class SearchAllAreaAction(
    private val viewModel: HomeViewModel,
    private val activityViewModel: HZActivityViewModel,
    private val areaState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // With no choosePelbeVik, the nullable toString yields the text "null" as the area id. The
        // last argument is always empty.
        viewModel.searchMenu(activityViewModel.choosePelbeVik?.areaId.toString(), areaState.value, "")
    }
}
