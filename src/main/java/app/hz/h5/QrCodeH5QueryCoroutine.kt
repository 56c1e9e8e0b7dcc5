/*
 * Resolves a scanned QR code to an H5 page and opens it in DzpzActivity, using the same
 * loading-event, isSuccess and launchUI sequence as the payment request. Unlike that request, it
 * runs without a location and reads the URL from data.info.url of a QrCodeData response.
 */
package app.hz.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.elromex.QrCodeData
import app.elromex.nav.DzpzBundleData
import app.elromex.nav.isSuccess
import app.hz.repository.QrCodeRequest
import app.hz.repository.QrCodeRequestType
import com.baidu.location.BDLocation
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.activity.DzpzActivity
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 二维码H5页面请求
 */
suspend fun QrCodeH5QueryCoroutine(
    viewModel: HZActivityViewModel,
    qrCode: String,
    location: BDLocation?,
    context: Context,
) {
    // Posted before the request; isSuccess below receives the false event used to turn it off.
    EventBus.getDefault().post(EventBusPostData(
        EventBusEnum.COMPOSE_LOAD_STATE, true))
    val dzpzData: BaseHttpResponse<QrCodeData> = viewModel.repository.request(
        QrCodeRequest(
            qrCode
        ),
        QrCodeRequestType
    )
    if (isSuccess(
            EventBus.getDefault(),
            EventBusPostData(
                EventBusEnum.COMPOSE_LOAD_STATE, false),
            dzpzData,
            "200")){
        viewModel.launchUI {
            val bundle = Bundle()
            // webUrl is null when data or info is missing. With no location,
            // location?.longitude.toString() yields the text "null" rather than a number.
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
