/*
 * Exposes the news items from YbNewsRepository as one paged flow. Each load, the first included,
 * fetches ten items, and the next load starts when the list is within two items of its end. The
 * flow is cached in viewModelScope, so loaded pages survive recollection.
 */
package com.wy.gxyibaoapplication.compose_ui.page.gxyb.ybNews

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import news.yb.YbNewsInfo
import news.yb.YbNewsPagingSource
import news.yb.YbNewsRepository
import viewmodel.BaseViewModel

class YbNewsViewModel(val repository: YbNewsRepository) : BaseViewModel()  {
    var newsPager: Flow<PagingData<YbNewsInfo>> = Pager(
        config = PagingConfig(
            pageSize = 10,//每页数据量
            prefetchDistance = 2, //距离底部的条目数
            initialLoadSize = 10 //第一次加载的条数
        ),
        pagingSourceFactory = { YbNewsPagingSource(repository) }
    ).flow.cachedIn(viewModelScope)
}
