/*
 * Resets a flag through the callback, then reloads the menu list for the selected city's area. It
 * falls back to the view model's default key when no city is selected.
 */
package app.moreservice

import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel

class AreaChangeAction(
    private val onResult: (Boolean) -> Unit,
    private val mainViewModel: GxybMainViewModel,
    private val moreViewModel: MoreServiceViewModel
) : () -> Unit {
    override fun invoke() {
        onResult(false)
        when (mainViewModel.selectedCityState.value) {
            null -> moreViewModel.updateCaiDanList(moreViewModel.defaultCityKey)
            else -> {
                val cityInfo = mainViewModel.selectedCityState.value?.areaId
                // An empty or whitespace-only area id also falls back to the default key.
                if (cityInfo.isNullOrBlank()) {
                    moreViewModel.updateCaiDanList(moreViewModel.defaultCityKey)
                } else {
                    moreViewModel.updateCaiDanList(cityInfo)
                }
            }
        }
    }
}
