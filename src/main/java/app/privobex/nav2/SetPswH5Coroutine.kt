/*
 * Sends a JSON body carrying a redirect address and opens the returned H5 page address in
 * DzpzActivity. It follows the same order as queryQrCodeH5Coroutine: a loading-on event first,
 * then a loading-off event handed to isSuccess with the expected code 200. The activity starts
 * only on success.
 */
package app.privobex.nav2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.wy.gxyibaoapplication.bean.DzpzResult as SetPswData
import app.elromex.nav.DzpzBundleData
import app.elromex.nav.isSuccess
import app.network2.BaseRepository
import com.baidu.location.BDLocation
import com.google.gson.Gson
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.activity.DzpzActivity
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

suspend fun setPswH5Coroutine(
    viewModel: GxybMainViewModel,
    pswId: String, redirectUrl: String,
    location: BDLocation?,
    context: Context
) : Unit {
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
    // Gson turns this map into a JSON object with the keys certifyId and redirectURL; a HashMap
    // gives no fixed key order.
    val data = hashMapOf("certifyId" to "", "redirectURL" to redirectUrl)
    val gson = Gson()
    val jsonData = gson.toJson(data)
    // The body is sent with a JSON content type in UTF-8.
    val mediaType = "application/json;charset=UTF-8".toMediaType()
    val requestBody = jsonData.toRequestBody(mediaType)
    // SetPswH5Coroutine2 is built with the body and invoked inside the lambda, so the call happens
    // only when httpClient.request runs that lambda.
    val result =
        viewModel.httpClient.request(
            { SetPswH5Coroutine2(requestBody)() },
            BaseResponseIgnoreLambdaAlt
        ) as BaseHttpResponse<SetPswData>
    val ok = isSuccess(
        eventBus = EventBus.getDefault(),
        event = EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false),
        response = result,
        code = "200"
    )
    if (!ok) return
    viewModel.launchUI(
        blockRoot = {
            val bundle = Bundle()
            val dzpzData = DzpzBundleData(
                routeName = "dzpz_h5_web",
                webUrl = result.data?.info?.url,
                dzpzType = viewModel.currentAccessToken,
                longitude = location?.longitude.toString(),
                latitude = location?.latitude.toString()
            )
            bundle.putParcelable("bundleData", dzpzData)
            val intent = Intent(context, DzpzActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    )
}
