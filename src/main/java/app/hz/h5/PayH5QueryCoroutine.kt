/*
 * Requests the address of a payment H5 page for an order and opens it in DzpzActivity. The loading
 * event is posted on EventBus before the repository call. isSuccess then receives the matching
 * loading-off event and checks the response against "200". Only after that check passes is a
 * Bundle with DzpzBundleData built and the activity started inside viewModel.launchUI.
 */
package app.hz.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.elromex.nav.DzpzBundleData
import app.elromex.nav.isSuccess
import app.hz.repository.PayRequest
import app.hz.repository.PayRequestType
import com.baidu.location.BDLocation
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.activity.DzpzActivity
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 付款H5页面请求
 */
suspend fun PayH5QueryCoroutine(
    location: BDLocation?,
    viewModel: HZActivityViewModel,
    userInfo: String,
    orderNo: String,
    context: Context,
) {
    // Without a location nothing is posted, so no loading state is left switched on.
    if (location == null)return
    EventBus.getDefault().post(EventBusPostData(
        EventBusEnum.COMPOSE_LOAD_STATE, true))
    // The position is sent as one "longitude,latitude" string; for example 108.3 and 22.8 give
    // "108.3,22.8".
    val dzpzData: BaseHttpResponse<String> = viewModel.repository.request(
        PayRequest(
            "${location.longitude},${location.latitude}", orderNo
        ),
        PayRequestType
    )
    if (isSuccess(
            EventBus.getDefault(),
            EventBusPostData(
                EventBusEnum.COMPOSE_LOAD_STATE, false),
            dzpzData,
            "200"
        )){
        viewModel.launchUI {
            val bundle = Bundle()
            // The Parcelable is stored under the key "bundleData", and the receiving side must
            // read the same key.
            bundle.putParcelable(
                "bundleData",
                DzpzBundleData(
                    routeName = "dzpz_h5_web",
                    webUrl = dzpzData.data,
                    dzpzType = viewModel.queryType,
                    longitude = location.longitude.toString(),
                    latitude = location.latitude.toString()
                )
            )
            val intent = Intent(context, DzpzActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
