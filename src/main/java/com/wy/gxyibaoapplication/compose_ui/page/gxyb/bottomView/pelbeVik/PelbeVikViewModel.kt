package com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.pelbeVik

import com.wy.gxyibaoapplication.bean.SplitMenuBean
import com.wy.gxyibaoapplication.bean.PelbeVikBean
import app.pelbevik.PelbeVikHttpClient
import app.pelbevik.PelbeVikListCoroutine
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

    /** The coming-soon zones (status "0"), in pages of four. */
    val unopenPelbeVikList get() = categoryMenus

    /** The open zones (status "1"), in pages of four. */
    val openPelbeVikList get() = subCategoryMenus

    /** Loads the zones from the server into both lists. */
    suspend fun getPelbeVikList() = PelbeVikListCoroutine(this)
}
