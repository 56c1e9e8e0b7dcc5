/*
 * Asks the server for an H5 page address for a QR code link and opens it in DzpzActivity. A
 * loading-on event is posted first, and the request runs through the view model's httpClient. The
 * response goes to isSuccess along with a loading-off event and the expected code 200. The
 * activity starts from launchUI only when isSuccess returns true.
 */
package app.privobex.nav2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.wy.gxyibaoapplication.bean.DzpzResult as QueryQrCodeData
import app.elromex.nav.DzpzBundleData
import app.elromex.nav.isSuccess
import app.network2.BaseRepository
import com.baidu.location.BDLocation
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.activity.DzpzActivity
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import org.greenrobot.eventbus.EventBus

suspend fun queryQrCodeH5Coroutine(
    viewModel: GxybMainViewModel,
    certifyUrl: String,
    location: BDLocation?,
    context: Context
): Unit {
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
    // The cast checks only the BaseHttpResponse class, because the type argument is erased at run
    // time.
    val result =
        viewModel.httpClient.request(
            { queryQrCodeH5Continuation(certifyUrl) },
            BaseResponseIgnoreLambda
        ) as BaseHttpResponse<QueryQrCodeData>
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
