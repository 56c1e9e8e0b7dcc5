/*
 * Handles the code-verification reply. Both paths clear the loading state, and a business error
 * toasts its message. A "200" code with a non-null body sets resultState to true.
 */
package app.hz.h5

import app.network2.BaseErrorCallback
import com.wy.gxyibaoapplication.viewModel.ZfbCertifyViewModel
import viewmodel.BaseViewModel.ToastMessage

class VerifyCodeCallback( val viewModel: ZfbCertifyViewModel) : BaseErrorCallback<Any>(viewModel) {

    override fun onBusinessError(code: String, errorMsg: String?) {
        DialogHelper.setLoading(false, "验证中",viewModel.loadingState)
        viewModel.toastEvent.value = ToastMessage(errorMsg.toString())
    }

    override fun onSuccess(code: String, msg: String?, data: Any?) {
        val s = data as String?
        DialogHelper.setLoading(false, "验证中...",viewModel.loadingState)
        // A null body only clears loading, and a non-200 code toasts the code itself rather than a
        // message.
        s?.let {
            if (code=="200"){
                viewModel.resultState.value =true
            }else{
                viewModel.toastEvent.value = ToastMessage("code:" + code)
            }
        }
    }
}
