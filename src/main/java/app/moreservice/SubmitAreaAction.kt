/*
 * Runs a city menu search with the current text, then sets the show flag to true.
 */
package app.moreservice

import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

class SubmitAreaAction(
    private val mainViewModel: GxybMainViewModel,
    private val showFlag: MutableState<Boolean>,
    private val textState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        var text = textState.value
        // Only the exact strings "null" and "NULL" become an empty search; other casings such as
        // "Null" pass through unchanged.
        if (text == "null" || text == "NULL") text = ""
        mainViewModel.searchCityMenu(text)
        showFlag.value = true
    }
}
