package com.wy.gxyibaoapplication.compose_ui.page.gxyb.findPassword

import app.findpassword.FindPswRepository
import app.findpassword.commitValidCodeCoroutine2
import app.findpassword.resetPswCoroutine
import app.findpassword.sendPhoneCode as sendFindPswCode
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class FindPswViewModel(val repository: FindPswRepository) : BaseViewModel() {

    var state = MutableStateFlow<UiState>(UiState.Loading)
    var inputText = MutableStateFlow("")
    var loading = MutableStateFlow(false)

    sealed class UiState {
        object Loading : UiState()
        object Idle : UiState()
        object Failed : UiState()
        /** The code is checked: the new password step. */
        object Success : UiState()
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

    /** The ID card the code check returned for the phone. */
    val idCard = MutableStateFlow<String?>(null)

    /** Sends the find-password SMS code (type "3"); success emits true on [loading]. */
    fun sendPhoneCode(phone: String) = launchIO { sendFindPswCode(this@FindPswViewModel, phone) }

    /** Checks the code; success fills [idCard] and moves to the new password step. */
    fun checkValidCode(phone: String, code: String) =
        launchIO { commitValidCodeCoroutine2(this@FindPswViewModel, phone, code) }

    /** Resets the password; success updates the stored account and shows the done page. */
    fun changePassword(idCard: String, phone: String, code: String, password: String) =
        launchIO { resetPswCoroutine(this@FindPswViewModel, idCard, phone, code, password) }
}
