/*
 * Requests a pay page for a location and opens DzpzActivity with the result. It posts a loading-on
 * event, sends the coordinates with the commodity type, posts loading-off and, on code "200",
 * starts the activity inside launchUI.
 */
package app.privobex.nav2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.baidu.location.BDLocation
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.activity.DzpzActivity
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.elromex.nav.DzpzBundleData
import app.privobex.nav2.DownloadHelper
import org.greenrobot.eventbus.EventBus

suspend fun GxybMainViewModel.queryPayH5Coroutine(
    location: BDLocation?,
    dzpzType: String,
    commodityType: String,
    context: Context
) {
    // A null location returns before any event is posted, so no loading on/off pair is emitted.
    if (location == null) {
        return
    }
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
    // Longitude comes first. For example, longitude 108.3 and latitude 22.8 give "108.3,22.8".
    val currentLocation = "${location.longitude},${location.latitude}"
    val response = httpClient.request({ queryPayH5Continuation(currentLocation, commodityType) }, ResponseIgnoreHandler)

    // Posted after request returns, whatever the response code, so the loader turns off on both
    // success and failure responses.
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))

    if (response.code == "200") {
        launchUI {
            val bundle = Bundle()
            // Packs a fixed tag, the response data, dzpzType and both coordinates as toString
            // text. The activity reads it under the key "bundleData".
            val currentbundleData = DzpzBundleData(
                "dzpz_h5_web",
                response.data,
                dzpzType,
                location.longitude.toString(),
                location.latitude.toString()
            )
            val intent = Intent(context, DzpzActivity::class.java)
            bundle.putParcelable("bundleData", currentbundleData)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
