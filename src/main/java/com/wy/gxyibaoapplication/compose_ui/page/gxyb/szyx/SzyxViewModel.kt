/*
 * Holds the area list and a paged hospital list for one screen. areaList stays null until
 * loadAreaList, a suspend call that the caller must launch, has filled it. hospitalPager loads
 * twenty hospitals per page from HospitalPagingSource and is cached in viewModelScope.
 */
package com.wy.gxyibaoapplication.compose_ui.page.gxyb.szyx

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.hospital.HospitalPagingSource
import app.hospital.SzyxRepository
import app.hospital.loadSzyxAreaList
import com.wy.gxyibaoapplication.bean.HospitalBean
import com.wy.gxyibaoapplication.bean.SzyxAreaBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel

class SzyxViewModel(val repository: SzyxRepository): BaseViewModel() {
    /**
     * null means not yet loaded, which is different from an empty list.
     */
    var areaList = MutableStateFlow<ArrayList<SzyxAreaBean>?>(null)
    var hospitalPager: Flow<PagingData<HospitalBean>> = Pager(
        config = PagingConfig(
            pageSize = 20,//每页数据量
            prefetchDistance = 2, //距离底部的条目数
            initialLoadSize = 20 //第一次加载的条数
        ),
        pagingSourceFactory = { HospitalPagingSource(repository) }
    ).flow.cachedIn(viewModelScope)

    /** Loads the areas (with 全部 first) into [areaList]. */
    suspend fun loadAreaList() = loadSzyxAreaList(this)
}
