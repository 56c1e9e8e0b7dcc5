/*
 * Requests a certification page for setting a password and opens it in DzpzActivity. A JSON body
 * is built by hand with Gson and sent through CertifyRequest, and the response's data.info.url
 * becomes the web address. Loading state, the "200" check in isSuccess and the launchUI navigation
 * follow the same order as the other H5 requests in this package.
 */
package app.hz.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.elromex.CertifyData
import app.elromex.nav.DzpzBundleData
import app.elromex.nav.isSuccess
import app.hz.repository.CertifyRequest
import app.hz.repository.CertifyRequestType
import com.baidu.location.BDLocation
import com.google.gson.Gson
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.activity.DzpzActivity
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

/**
 * 设置密码H5页面请求
 */
suspend fun SetPswH5QueryCoroutine(
    viewModel: HZActivityViewModel,
    certifyId: String,
    redirectUrl: String,
    location: BDLocation?,
    context: Context,
) {
    EventBus.getDefault().post(EventBusPostData(
        EventBusEnum.COMPOSE_LOAD_STATE, true))
    // The map becomes a JSON object with the keys certifyId and redirectURL; redirectUrl is passed
    // through unchanged.
    val requstStr = hashMapOf(
        "certifyId" to "",
        "redirectURL" to redirectUrl
    )

    // The body is tagged with the media type application/json;charset=UTF-8, so the request is
    // sent as a JSON body rather than as form fields.
    val certifyRequestBody = Gson().toJson(requstStr).toRequestBody("application/json;charset=UTF-8".toMediaType())
    val dzpzData: BaseHttpResponse<CertifyData> = viewModel.repository.request(
        CertifyRequest(
            certifyRequestBody
        ),
        CertifyRequestType
    )
    if (isSuccess(
            EventBus.getDefault(),
            EventBusPostData(
                EventBusEnum.COMPOSE_LOAD_STATE, false),
            dzpzData,
            "200")){
        viewModel.launchUI {
            val bundle = Bundle()
            // Location may be null here, and the coordinates then become the text "null".
            bundle.putParcelable(
                "bundleData",
                DzpzBundleData(
                    routeName = "dzpz_h5_web",
                    webUrl = dzpzData.data?.info?.url,
                    dzpzType = viewModel.queryType,
                    longitude = location?.longitude.toString(),
                    latitude = location?.latitude.toString()
                )
            )
            val intent = Intent(context, DzpzActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
