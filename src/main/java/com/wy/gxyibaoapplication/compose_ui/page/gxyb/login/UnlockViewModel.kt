/*
 * Holds the unlock screen's state as a StateFlow that starts at Idle and moves between Idle,
 * Loading and Success as callers call dispatch.
 */
package com.wy.gxyibaoapplication.compose_ui.page.gxyb.login

import androidx.lifecycle.viewModelScope
import app.login2.LoginFingerprintRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class UnlockViewModel(val repository: LoginFingerprintRepository) :
    BaseViewModel() {


    sealed class UnlockState {

        // 解锁成功
        object Success : UnlockState()

        //解锁加载中。。。
        object Loading : UnlockState()

        //初始化
        object Idle : UnlockState()

    }

    private val _state = MutableStateFlow<UnlockState>(UnlockState.Idle)
    val state = _state

    /**
     * If the new state equals the one already held, collectors are not notified again, because
     * StateFlow skips equal values.
     */
    fun dispatch(newState: UnlockState) {
        viewModelScope.launch {
            _state.emit(newState)
        }
    }


}
