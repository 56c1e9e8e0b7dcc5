/*
 * Parses the send-code reply, which arrives as a raw JSON string, into BaseHttpResponse<String>.
 * The outcome goes to loadingState5: true after a success toast when the parsed code is "200", and
 * false after an error toast otherwise.
 */
package app.hz.h5

import com.google.gson.Gson
import app.network2.BaseErrorCallback
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.viewModel.ZfbCertifyViewModel
import viewmodel.BaseViewModel.ToastMessage
import viewmodel.BaseViewModel.ToastType

class SendCodeCallback( val viewModel: ZfbCertifyViewModel) : BaseErrorCallback<Any>(viewModel) {

    override fun onSuccess(code: String, msg: String?, data: Any?) {
        // A null body skips everything, so loadingState5 keeps its previous value.
        val s = data as String?
        s?.let {
            val json1 = Gson().fromJson<BaseHttpResponse<String>>(
                s,
                StringResponseToken().type
            )
            // The code passed to onSuccess is not checked; only the code inside the parsed JSON
            // decides the outcome.
            if (json1.code=="200"){
                viewModel.showToast("发送成功")
                viewModel.loadingState5.value = true
            }else{
                viewModel.toastEvent.value = ToastMessage(json1.msg.toString(), type = ToastType.TOAST_ERR)
                viewModel.loadingState5.value = false
            }

        }
    }
}
