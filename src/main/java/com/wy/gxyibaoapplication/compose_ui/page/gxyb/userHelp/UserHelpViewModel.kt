package com.wy.gxyibaoapplication.compose_ui.page.gxyb.userHelp

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import userhelp.UserHelpData
import userhelp.UserHelpPagingSource
import userhelp.UserHelpRepository
import viewmodel.BaseViewModel

class UserHelpViewModel(val repository: UserHelpRepository): BaseViewModel() {

    var helpText = MutableStateFlow("")
    /**
     * Every load, the first included, fetches one page of 100, starting when the list is within
     * 2 items of its end.
     */
    var pagingFlow: Flow<PagingData<UserHelpData>> = Pager(
        config = PagingConfig(
            pageSize = 100,//每页数据量
            prefetchDistance = 2, //距离底部的条目数
            initialLoadSize = 100 //第一次加载的条数
        ),
        pagingSourceFactory = { UserHelpPagingSource(repository) }
    ).flow.cachedIn(viewModelScope)
}
