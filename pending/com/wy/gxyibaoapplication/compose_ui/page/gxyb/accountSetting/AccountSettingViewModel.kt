package com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting

import accountsetting.AccountSettingRepository
import androidx.lifecycle.viewModelScope
import com.wy.gxyibaoapplication.bean.LoginUserFingerprint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class AccountSettingViewModel(val repository: AccountSettingRepository) : BaseViewModel() {
    /**
     * Screen states for this page; state starts as IdleState.
     */
    sealed class State {
        object IdleState : State()
        object LoadingState : State()
        object FailedState : State()
    }

    var state = MutableStateFlow<State>(State.IdleState)
    var loading = MutableStateFlow(false)
    var fingerprint = MutableStateFlow<LoginUserFingerprint?>(null)


    /**
     * Emits on viewModelScope, so the new state may arrive after this returns.
     */
    fun dispatch(newState: State) {
        viewModelScope.launch {
            state.emit(newState)
        }
    }
}
