package com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.pelbeVik

import com.wy.gxyibaoapplication.bean.SplitMenuBean
import com.wy.gxyibaoapplication.bean.PelbeVikBean
import app.pelbevik.PelbeVikHttpClient
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel

/**
 * 专区页面的 ViewModel
 */
class PelbeVikViewModel(val repository: PelbeVikHttpClient) : BaseViewModel() {
    /**
     * Starts empty, so the menus render nothing until a list of menu groups is assigned.
     */
    var categoryMenus = MutableStateFlow<List<List<SplitMenuBean<PelbeVikBean>>>>(emptyList())

    var subCategoryMenus = MutableStateFlow<List<List<SplitMenuBean<PelbeVikBean>>>>(emptyList())
}
