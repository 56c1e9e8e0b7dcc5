/*
 * Maps a tab label to a menu search for the chosen area, always with an empty keyword.
 */
package dralatro.search

import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel

class MenuSelectionHandler(private val viewModel: HomeViewModel, private val activityViewModel: HZActivityViewModel): (String) -> Unit {
    override fun invoke(it: String) {
        // The three labels send a type of empty, "1" or "2". Any other label does nothing. A null
        // choosePelbeVik sends the text "null".
        when (it) {
            "全部" -> viewModel.searchMenu(activityViewModel.choosePelbeVik?.areaId.toString(), "", "")
            "办理" -> viewModel.searchMenu(activityViewModel.choosePelbeVik?.areaId.toString(), "", "1")
            "查询" -> viewModel.searchMenu(activityViewModel.choosePelbeVik?.areaId.toString(), "", "2")
        }
    }
}
