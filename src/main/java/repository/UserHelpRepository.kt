package repository

import androidx.lifecycle.viewModelScope
import app.network2.BaseErrorCallback
import com.wy.gxyibaoapplication.bean.HZAreaBean
import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel
import kotlinx.coroutines.launch

/**
 * Takes the zone's /wechat/home answer for its big page: the used menus become [HomeViewModel.menus]
 * and the query menus its 公共查询 list [HomeViewModel.tabMenus]. Business errors keep both.
 */
class UserHelpRepository(private val homeModel: HomeViewModel) : BaseErrorCallback<HZAreaBean>(homeModel) {
    override fun onSuccess(code: String, msg: String?, data: HZAreaBean?) {
        data?.let {
            homeModel.viewModelScope.launch {
                homeModel.menus.emit(homeModel.toMenuList(it.usedMenuList, it.imgUrl))
                homeModel.tabMenus.emit(homeModel.toMenuList(it.queryMenuList, it.imgUrl))
            }
        }
    }
}
