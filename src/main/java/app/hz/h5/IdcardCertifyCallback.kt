/*
 * Handles the reply to a request for a verification session. The result is stored on the view
 * model. When the result carries both url and certifyId, the Alipay verification SDK is started
 * with them and bizCode, and the user's details pass on to CertifyCallback. A missing piece ends
 * in an error toast instead.
 */
package app.hz.h5

import app.network2.BaseErrorCallback
import com.wy.gxyibaoapplication.bean.ZfbIdcardCertify
import com.wy.gxyibaoapplication.viewModel.ZfbCertifyViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel.ToastMessage

class IdcardCertifyCallback(
    private val viewModel: ZfbCertifyViewModel,
    private val idCard: String,
    val realName: String,
    val mobile: String,
    val address: String,
    val bizCode: Ref.ObjectRef<String>,
    private val activity: android.app.Activity,
) : BaseErrorCallback<Any>(viewModel) {

    override fun onBusinessError(code: String, errorMsg: String?) {
        viewModel.toastEvent.value = ToastMessage(errorMsg.toString())
    }

    override fun onSuccess(code: String, msg: String?, data: Any?) {
        // A null body becomes null here and reaches the run block below, while a non-null body of
        // any other type makes this cast throw.
        val d = data as ZfbIdcardCertify?

        DialogHelper.setLoading(false, "请稍后...",viewModel.loadingState)
        viewModel.idcardCertify = d
        d?.let { it1 ->
            if (it1.url!=null&&it1.certifyId!=null){
                // These values are read into locals so the coroutine gets non-null values;
                // bizCode.element must already be set, because the !! throws otherwise.
                val url = it1.url!!
                val certifyId = it1.certifyId!!
                val bizCode2 = bizCode.element!!
                viewModel.viewModelScope.launch {
                    // 在 IO 调度器上启动阿里实名认证 sdk
                    withContext(Dispatchers.IO) {
                        val verifyParams = JSONObject()
                        verifyParams.put("url",url)
                        verifyParams.put("certifyId", certifyId)
                        verifyParams.put("bizCode", bizCode2)

                        // A new service is built for each successful reply; the SDK's outcome goes
                        // to CertifyCallback, which also receives certifyId.
                        val service = ServiceFactory.build()
                        service.startService(
                            activity,
                            verifyParams,
                            CertifyCallback(viewModel,idCard,realName,mobile,address,certifyId)
                        )

                    }
                }
            }else{
                viewModel.toastEvent.value = ToastMessage("服务器出错")
            }
        }?:kotlin.run {
            // The ":null" suffix marks a missing body, while the plain message above marks a
            // missing url or certifyId.
            viewModel.toastEvent.value = ToastMessage("服务器出错:null")
        }
    }
}
