/*
 * Holds the three menu groups of the large-print home page as state flows, filled from one server
 * call. getLargePrintMenus fetches through the repository and, only on code "200", maps each item
 * through toMenuBean and emits all three lists.
 */
package com.wy.gxyibaoapplication.compose_ui.page.gxyb.bigHome

import app.ui.bighome.BigHomeMenu
import app.ui.bighome.BigHomeRepository
import app.network.ApiServiceHolder
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.config.YiBaoServerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel

class BigHomeViewModel(val repository: BigHomeRepository) : BaseViewModel() {
    /**
     * Each group stays null until a successful load, and becomes null again if a "200" response
     * lacks that group.
     */
    var firstMenus = MutableStateFlow<ArrayList<MenuBean>?>(null)
    var secondMenus = MutableStateFlow<ArrayList<MenuBean>?>(null)
    var thirdMenus = MutableStateFlow<ArrayList<MenuBean>?>(null)
}

fun BigHomeViewModel.toMenuBean(item: BigHomeMenu): MenuBean {
    // A code that matches no YiBaoMenuEnum name falls back to dr_other, and the icon starts as the
    // loading placeholder.
    return MenuBean(item.name.toString(), R.mipmap.icon_menu_loading, YiBaoServerConfig.YiBaoMenuEnum.values().find { it.name == item.code } ?: YiBaoServerConfig.YiBaoMenuEnum.dr_other, "", item.url.toString(), item.icon.toString(), item.code.toString())
}

/**
 * Loads the three menu groups from the server's large-print version; any other code than "200"
 * keeps the groups as they are.
 */
suspend fun BigHomeViewModel.getLargePrintMenus() {
    val response = repository.request({ ApiServiceHolder.api.getLargePrintVersion() })
    if (response.code == "200") {
        firstMenus.emit(response.data?.firstMenus?.mapTo(ArrayList()) { toMenuBean(it) })
        secondMenus.emit(response.data?.secondMenus?.mapTo(ArrayList()) { toMenuBean(it) })
        thirdMenus.emit(response.data?.thirdMenus?.mapTo(ArrayList()) { toMenuBean(it) })
    }
}
