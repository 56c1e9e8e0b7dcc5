package com.wy.gxyibaoapplication.compose_ui.page.gxyb.bigHome

import bighome.BigHomeMenu
import bighome.BigHomeRepository
import com.wy.gxyibaoapplication.bean.MenuBean
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel

class BigHomeViewModel(val repository: BigHomeRepository) : BaseViewModel() {
    /**
     * Each menu level starts as null until a list is emitted.
     */
    var firstMenus = MutableStateFlow<ArrayList<MenuBean>?>(null)
    var secondMenus = MutableStateFlow<ArrayList<MenuBean>?>(null)
    var thirdMenus = MutableStateFlow<ArrayList<MenuBean>?>(null)
}

/**
 * Fields go through toString, so a null one becomes the text "null".
 */
fun BigHomeViewModel.toMenuBean(item: BigHomeMenu): MenuBean {
    return MenuBean(item.name.toString(), 0, null, item.icon.toString(), item.url.toString(), item.code.toString())
}
