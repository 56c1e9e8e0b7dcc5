package app.network2

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import org.greenrobot.eventbus.EventBus

/**
 * The Alipay face check's answer for the e-voucher activation. Its own verdict is not trusted:
 * "9000" (done) queries the server's verdict for [certifyId] now; "9001" (the check goes on in
 * Alipay) leaves it to the page's return (onResume or the typeResult=face link); anything else
 * (e.g. "6001" cancelled) ends the activation with the face-check failure toast.
 */
class IgnoreResponse(
    private val viewModel: DzpzMainViewModel,
    private val certifyId: String
) : ICallback {
    override fun onResponse(response: Map<String, String>) {
        when (response["resultStatus"]) {
            "9000" -> viewModel.queryCertifyResult(certifyId)
            "9001" -> viewModel.isWaitingFaceResult = true
            else -> EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "人脸识别失败"))
        }
    }
}
