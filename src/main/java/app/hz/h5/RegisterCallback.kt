/*
 * Handles the registration reply. Both paths clear the loading state, and an error shows its
 * message as a toast. A "200" code shows a success toast and moves stepState to the
 * register-result step.
 */
package app.hz.h5

import app.network2.BaseErrorCallback
import com.wy.gxyibaoapplication.bean.LoginUser
import com.wy.gxyibaoapplication.viewModel.ZfbCertifyViewModel
import viewmodel.BaseViewModel.DialogMessage
import viewmodel.BaseViewModel.ToastMessage

class RegisterCallback(private val viewModel: ZfbCertifyViewModel,) : BaseErrorCallback<Any>(viewModel) {

    override fun onBusinessError(code: String, errorMsg: String?) {
        DialogHelper.setLoading(false, "请稍后",viewModel.loadingState)
        viewModel.toastEvent.value = ToastMessage(errorMsg.toString())
    }

    override fun onSuccess(code: String, msg: String?, data: Any?) {
        val loginUser = data as LoginUser?

        viewModel.loadingState.value = DialogMessage(false, "请稍后...")

        // Any other code on the success path only clears loading and leaves stepState unchanged.
        if (code=="200"){
            viewModel.showToast("注册成功")
            viewModel.stepState.value = ZfbCertifyViewModel.CertifyStep.STEP_REGISTER_RESULT
        }
    }
}
