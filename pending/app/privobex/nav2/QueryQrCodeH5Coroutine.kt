package app.privobex.nav2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.elromex.QueryQrCodeData
import app.elromex.nav.DzpzBundleData
import app.elromex.nav.ResponseChecker
import app.network2.BaseRepository
import com.baidu.location.BDLocation
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.activity.DzpzActivity
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Shows the load indicator, fetches the H5 page for certifyUrl, then opens DzpzActivity on the
 * returned url. Returns without navigating when the response check fails.
 */
suspend fun queryQrCodeH5Coroutine(
    viewModel: GxybMainViewModel,
    certifyUrl: String,
    location: BDLocation?,
    context: Context
): Unit {
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
    val result =
        BaseRepository.request(
            viewModel.httpClient,
            QueryQrCodeH5Continuation(certifyUrl),
            BaseResponseIgnoreLambda.instance
        ) as BaseHttpResponse<QueryQrCodeData>
    // The loader-hiding event is handed only to ResponseChecker, so this function never posts it
    // itself.
    val ok = ResponseChecker.check(
        EventSender = EventBus.getDefault(),
        PostData = EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false),
        response = result,
        code = "200"
    )
    if (!ok) return
    viewModel.launchUI(
        blockRoot = {
            val bundle = Bundle()
            val dzpzData = DzpzBundleData(
                entrance = "dzpz_h5_web",
                url = result.data?.info?.url,
                pnssparrowToken = viewModel.currentAccessToken,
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
