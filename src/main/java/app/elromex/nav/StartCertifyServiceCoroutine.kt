/*
 * Builds the parameter object for the Alipay verification SDK from url, certifyId and bizCode,
 * then starts the SDK's service on the given activity. It runs inside SendZfbCertifyCoroutine's IO
 * context, and the service's reply goes to an IgnoreResponse made from the view model and
 * certifyId.
 */
package app.elromex.nav

import androidx.activity.ComponentActivity
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import app.network2.IgnoreResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 组装认证参数并启动支付宝身份认证服务
 */
internal class StartCertifyServiceCoroutine(
    private val url: String,
    private val certifyId: String,
    private val bizCode: String,
    private val activity: ComponentActivity,
    private val viewModel: DzpzMainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val initParams = JSONObject()
        initParams["url"] = url
        initParams["certifyId"] = certifyId
        initParams["bizCode"] = bizCode
        // A new service comes from ServiceFactory.build() on each call, so none is kept between
        // verifications, and the scope parameter is unused.
        val verifyService = ServiceFactory.build()
        verifyService.startService(activity, initParams, IgnoreResponse(viewModel, certifyId))
    }

}
