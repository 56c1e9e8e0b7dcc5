package com.wy.gxyibaoapplication.compose_ui.page.gxyb.findPassword

import app.findpassword.FindPswRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class FindPswViewModel(val repository: FindPswRepository) : BaseViewModel() {

    var state = MutableStateFlow<UiState>(UiState.Idle)
    var inputText = MutableStateFlow("")
    var loading = MutableStateFlow(false)

    sealed class UiState {
        object Loading : UiState()
        object Idle : UiState()
        object Failed : UiState()
    }

    /**
     * Collectors are notified only on a change, since StateFlow skips a value equal to the current
     * one.
     */
    fun dispatch(uiState: UiState) {
        viewModelScope.launch {
            state.emit(uiState)
        }
    }
}
