/*
 * Checks a certification result by certifyId, and when it passed, registers the user as a member
 * using the stored userIdentifier and shareInfo. The UI follows progress through stepState,
 * errorMessage and the loading and error states inherited from BaseViewModel. Each request is
 * added to cache only when cache is non-null, and otherwise no request is made.
 */
package com.wy.gxyibaoapplication.viewModel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.ZfbCertifyResult
import com.wy.gxyibaoapplication.bean.ZfbIdcardCertify
import com.wy.gxyibaoapplication.bean.ZfbUserShareInfo
import app.hz.h5.RegisterCallback
import repository.ZfbCertifyRepository
import app.network2.BaseErrorCallback
import viewmodel.BaseViewModel

class ZfbCertifyViewModel(@JvmField val repository: ZfbCertifyRepository) : BaseViewModel() {

    /**
     * 默认显示编辑页面，完成实名认证显示结果页面
     */
    enum class CertifyStep {
        /**
         * STEP_CERTIFY_FAIL is set when the parsed result is missing or has not passed.
         */
        STEP_EDIT_INFO, STEP_CERTIFY_FAIL, STEP_REGISTER_RESULT
    }

    /**
     * 用户支付宝用户id
     */
    var userIdentifier: String? = null
    var shareInfo: ZfbUserShareInfo? = null
    var waitForResult = false
    @JvmField
    var idcardCertify: ZfbIdcardCertify? = null
    var errorMessage = MutableLiveData<String?>(null)

    @JvmField
    var stepState = MutableLiveData<CertifyStep>(CertifyStep.STEP_EDIT_INFO)
    @JvmField
    var loadingState5 = MutableLiveData<Boolean?>(null)
    var resultState = MutableLiveData<Boolean?>(null)

    /**
     * 身份证实名认证，认证通过后调用注册接口
     */
    fun startCertify(
        idCard: String,
        realName: String,
        mobile: String?,
        code: String?,
        certifyId: String
    ) {
        loadingState.setValue(BaseViewModel.DialogMessage(true, "请稍后..."))
        cache?.apply {
            // The callback is bound to this view model, and its methods update the loading, error
            // and step state.
            add(repository.queryCertifyResult(certifyId, object : BaseErrorCallback<Any>(this@ZfbCertifyViewModel) {
                override fun onBusinessError(errorCode: String, msg: String?) {
                    loadingState.setValue(BaseViewModel.DialogMessage(false, "请稍后"))
                    errorState.setValue(BaseViewModel.ErrorState(msg.toString()))
                }

                override fun onSuccess(resultCode: String, msg: String?, data: Any?) {
                    loadingState.setValue(BaseViewModel.DialogMessage(false, "请稍后..."))
                    // On a success callback with a code other than "200", the dialog is hidden and
                    // nothing else changes.
                    if (resultCode == "200"){
                        // data is turned into a string before parsing, so null data becomes
                        // "null", and Gson parses that to null, which leads to the null branch
                        // below.
                        val certifyResult = Gson().fromJson(
                            data.toString(),
                            ZfbCertifyResult::class.java
                        )
                        if (certifyResult != null) {
                            // Only the exact value "T" counts as passed, so every other value
                            // leads to the failure step with the result code in the message.
                            if (certifyResult.passed == "T") {
                                registerMemberAndBindCustomer(
                                    idCard, realName, mobile, code
                                )
                            } else {
                                errorMessage.setValue(
                                    "验证失败:${certifyResult.code}")
                                stepState.setValue(CertifyStep.STEP_CERTIFY_FAIL)
                            }
                        } else {
                            errorMessage.setValue(
                                "验证失败:null")
                            stepState.setValue(CertifyStep.STEP_CERTIFY_FAIL)
                        }
                    }
                }
            }))
        }
    }

    /**
     * This runs only after a passed certification, and it needs userIdentifier and shareInfo to be
     * set beforehand. It shows the loading dialog, and this method does not hide it.
     */
    private fun registerMemberAndBindCustomer(
        idCard: String,
        realName: String,
        mobile: String?,
        code: String?
    ) {
        loadingState.setValue(BaseViewModel.DialogMessage(true, "请稍后..."))
        cache?.apply {
            add(repository.registerMember(
                userIdentifier, idCard, realName, shareInfo?.nickName, mobile, code,
                RegisterCallback(this@ZfbCertifyViewModel)
            ))
        }
    }
}
