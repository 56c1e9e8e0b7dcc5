package app.hz.h5

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback
import com.wy.gxyibaoapplication.viewModel.ZfbCertifyViewModel

/**
 * The Alipay identity check's answer: "9001" means the check goes on in Alipay and its verdict is
 * queried when the page comes back (waitForResult); "9000" means it is done and the verdict is
 * queried now; anything else (e.g. "6001" cancelled) shows the failure panel.
 */
class CertifyCallback(
    private val viewModel: ZfbCertifyViewModel,
    private val idCard: String,
    private val realName: String,
    private val mobile: String,
    private val code: String,
    private val certifyId: String,
) : ICallback {
    override fun onResponse(response: Map<String, String>) {
        when (val status = response["resultStatus"]) {
            "9001" -> viewModel.waitForResult = true
            "9000" -> viewModel.startCertify(idCard, realName, mobile, code, certifyId)
            else -> {
                viewModel.errorMessage.value = "验证失败:$status"
                viewModel.stepState.value = ZfbCertifyViewModel.CertifyStep.STEP_CERTIFY_FAIL
            }
        }
    }
}
