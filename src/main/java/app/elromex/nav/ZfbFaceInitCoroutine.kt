/*
 * Requests face verification init data from faceInitNeusoft. When the data carries both a certify
 * url and a certifyId, it starts the Alipay verification through SendZfbCertifyCoroutine. bizCode
 * and returnUrl come from shared Ref holders read at run time, while idCard and realName are fixed
 * at construction. Loading state is signalled over EventBus with COMPOSE_LOAD_STATE, and the
 * response data is stored on the view model as zfbH5.
 */
package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.elromex.FaceInitResult as ZfbH5
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import app.network.ApiServiceHolder
import app.activity.SignedBody as ParamSigner
import app.privobex.util.SignUtil as Signer

/**
 * 请求支付宝人脸认证初始化数据，拿到 url 与 certifyId 后发起身份认证
 */
internal class ZfbFaceInitCoroutine(
    private val viewModel: DzpzMainViewModel,
    private val bizCodeRef: Ref.ObjectRef<String>,
    private val returnUrlRef: Ref.ObjectRef<String>,
    private val idCard: String,
    private val realName: String,
    private val activity: ComponentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loading indicator goes on before signing and sending, and is turned off once the
        // request returns.
        EventBus.getDefault()
            .post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
        val repository = viewModel.repository
        val bizCode = bizCodeRef.element
        val returnUrl = returnUrlRef.element
        val params = HashMap<String, Any?>()
        params["bizCode"] = bizCode
        params["idCard"] = idCard
        params["realName"] = realName
        // 写入 returnUrl 与 source，当前时间作为 random
        params["returnUrl"] = returnUrl
        params["source"] = "2"
        params["random"] = System.currentTimeMillis().toString()
        // The same params map is passed twice to buildSignedJson, along with Signer and the name
        // "sign". Its string result becomes the whole JSON body.
        val requestStr = ParamSigner.buildSignedJson(Signer, params, null, 2, "sign", params)
        // The body is held in a Ref so the request lambda reads it when repository.request calls
        // it.
        val requestBodyRef = Ref.ObjectRef<RequestBody>()
        requestBodyRef.element = requestStr.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val baseHttpResponseZfbH5 = repository.request(
            { ApiServiceHolder.apiService.faceInitNeusoft(requestBodyRef.element) },
            ResponseIgnoreLambda
        ) as BaseHttpResponse<*>
        EventBus.getDefault()
            .post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))
        // zfbH5 is overwritten even when data is null, so a response without data clears any
        // earlier value.
        viewModel.zfbH5 = baseHttpResponseZfbH5.data as ZfbH5?
        val zfbH5 = baseHttpResponseZfbH5.data as ZfbH5?
        if (zfbH5 != null) {
            // A null data object ends the run with no toast. A missing url or certifyId posts
            // SEND_TOAST instead.
            if (zfbH5.certifyInfo?.certifyId == null || zfbH5.certifyInfo?.url == null)
                EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "数据获取失败"))
            else {
                // The launch goes to viewModelScope, not the received scope, which ties it to the
                // view model's lifetime. bizCodeRef.element is read again here rather than reusing
                // bizCode.
                viewModel.viewModelScope.launch(
                    block = SendZfbCertifyCoroutine(
                        zfbH5.certifyInfo?.url.toString(),
                        zfbH5.certifyInfo?.certifyId.toString(),
                        bizCodeRef.element,
                        activity,
                        viewModel
                    )
                )
            }
        }
    }

}
