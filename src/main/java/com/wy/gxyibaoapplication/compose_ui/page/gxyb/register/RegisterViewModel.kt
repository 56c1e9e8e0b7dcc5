package com.wy.gxyibaoapplication.compose_ui.page.gxyb.register

import app.register.RegisterRepository
import app.register.registerWithSms
import app.register.sendPhoneCode
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel

class RegisterViewModel(val repository: RegisterRepository) :
    BaseViewModel() {


    /**
     * Only Idle and Loading are modeled.
     */
    sealed class RegisterState {

        //初始化
        object Idle : RegisterState()

        //注册中...
        object Loading : RegisterState()

    }

    //阅读并同意用户协议
    private val _agreementChecked = MutableStateFlow(false)
    val agreementChecked = _agreementChecked

    private val _state = MutableStateFlow<RegisterState>(RegisterState.Idle)
    val state = _state

    /** Sends the register SMS code (type "1"); success emits on [agreementChecked]. */
    suspend fun sendVerifyCode(phone: String) = sendPhoneCode(this, phone)

    fun sendSmsCode(phone: String) = launchIO { sendVerifyCode(phone) }

    /** Registers by ID card; success moves [state] to Loading, the success page. */
    fun register(name: String, idCard: String, mobile: String, validCode: String, psw: String) =
        launchIO { registerWithSms(this@RegisterViewModel, name, idCard, mobile, validCode, psw) }
}
