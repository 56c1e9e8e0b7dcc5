package com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting

import accountsetting.AccountSettingRepository
import accountsetting.resetMobileCoroutine
import accountsetting.sendPhoneCodeCoroutine
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import com.wy.gxyibaoapplication.bean.LoginUserFingerprint
import kotlinx.coroutines.flow.MutableSharedFlow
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

    /** Emits true each time a code for the new mobile is sent; the page starts its countdown. */
    val codeSent = MutableSharedFlow<Boolean>()

    /** Sends the SMS code (type "4") to the new mobile. */
    fun sendSms(phone: String) = launchIO { sendPhoneCodeCoroutine(this@AccountSettingViewModel, phone) }

    /** Binds [mobile] to the user [userId]; success updates the logged-in account and goes back. */
    fun updateMobile(userId: String?, mobile: String, code: String, navCtrl: NavController) =
        launchIO { resetMobileCoroutine(this@AccountSettingViewModel, userId.toString(), mobile, code, navCtrl) }
}
