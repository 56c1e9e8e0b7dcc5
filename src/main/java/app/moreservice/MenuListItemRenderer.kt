/*
 * Draws one service icon for a menu entry and picks what a tap does from the entry's kind and the
 * edit flag. Tapping the edit entry while editing reloads the menu list for the selected city and
 * reports false, while outside edit mode it reports true. Tapping any other entry while editing
 * removes it from the view model's menu list; otherwise it navigates to that menu.
 */
package app.moreservice

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.privobex.nav.MenuNavigator
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel
import com.wy.gxyibaoapplication.config.YiBaoServerConfig
import kotlinx.coroutines.launch
import androidx.navigation.NavController

class MenuListItemRenderer(
    private val editMode: Boolean,
    private val index: Int,
    private val mainViewModel: GxybMainViewModel,
    private val moreViewModel: MoreServiceViewModel,
    private val onResult: (Boolean) -> Unit,
    private val navigator: NavController
) {
    @Composable
    fun render(bean: MenuBean?, position: Int) {
        // A null bean draws nothing at all.
        if (bean != null) {
            ServiceIcon(bean, position, editMode) { menu ->
                if (menu.menuEnum == YiBaoServerConfig.YiBaoMenuEnum.edit) {
                    if (editMode) {
                        // Same key choice as AreaChangeAction: no selected city, or a blank area
                        // id, gives the default key.
                        val key = if(mainViewModel.selectedCityState.value == null){
                            moreViewModel.defaultCityKey
                        }else{
                            val cityInfo = mainViewModel.selectedCityState.value?.areaId

                            if (cityInfo.isNullOrBlank()) {
                                moreViewModel.defaultCityKey
                            } else {
                                cityInfo
                            }

                        }
                        moreViewModel.updateCaiDanList(key)
                        // Reports false after the reload call, which is the reverse of
                        // AreaChangeAction's order.
                        onResult(false)
                    } else {
                        onResult(true)
                    }
                } else {
                    if (editMode) {
                        moreViewModel.viewModelScope.launch {
                            // Copies the list so the flow gets a new instance. remove drops only
                            // the first element equal to bean, and changes nothing if none is
                            // found.
                            val tempList = moreViewModel.menuList.value.toMutableList()
                            tempList.remove(bean)
                            moreViewModel.menuList.emit(tempList)

                        }

                    } else {
                        // Outside edit mode a tap on a normal entry only navigates.
                        MenuNavigator.navigateToMenu(bean, navigator)
                    }
                }
            }

        }
    }
}
