/*
 * Serves a paged list of MileNexItem, loaded by MileNexPagingSource from the repository, together
 * with a screen state and a selected item that starts as null. The pager's flow is cached in
 * viewModelScope, so collecting it again reuses the pages already loaded instead of reloading
 * them. The factory builds a fresh paging source each time the pager needs one.
 */
package com.wy.gxyibaoapplication.compose_ui.page.gxyb.mileNex

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.milenex.MileNexItem
import app.milenex.MileNexPagingSource
import app.milenex.MileNexRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class MileNexViewModel(val repository: MileNexRepository) :
    BaseViewModel() {

    val pagingData: Flow<PagingData<MileNexItem>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 2,    // 距离底部还有 2 条时预加载下一页
            initialLoadSize = 20
        ),
        pagingSourceFactory = {
            MileNexPagingSource(repository)
        }
    ).flow
        .cachedIn(viewModelScope)

    sealed class MileNexState {

        object Success : MileNexState()

        object Loading : MileNexState()

        object Idle : MileNexState()

    }

    private val _state = MutableStateFlow<MileNexState>(MileNexState.Idle)
    val state = _state

    // 当前选中通知的展示用数据
    private val _selectedNotice = MutableStateFlow<MileNexItem?>(null)
    val selectedNotice = _selectedNotice

    /**
     * The value is emitted inside a launched coroutine, so it shows up only once that coroutine
     * runs. Emitting a state equal to the current one is skipped by the StateFlow.
     */
    fun dispatch(newState: MileNexState) {
        viewModelScope.launch {
            _state.emit(newState)
        }
    }


}
