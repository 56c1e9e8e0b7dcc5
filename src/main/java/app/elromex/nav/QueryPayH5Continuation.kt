/*
 * Fetches the payment H5 page URL for a location and SDK code and stores it in the view model's
 * payH5Url on success. Loading is shown and hidden through COMPOSE_LOAD_STATE events on the
 * default EventBus.
 */
package app.elromex.nav

import app.elromex.nav.ResponseIgnoreLambda as QueryPayH5ErrorLambda
import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import org.greenrobot.eventbus.EventBus

internal suspend fun queryPayH5Continuation(longitude: String, latitude: String, scope: DzpzMainViewModel, t: String, SDKCode: String) {
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
    // The API gets the location as "longitude,latitude", so 108.3 and 22.8 become "108.3,22.8".
    val location = longitude.plus(",").plus(latitude)
    val coroutineScope = scope.repository.request(
        {
            ApiServiceHolder.apiService.getPaymentH5(location, SDKCode)
        },
        QueryPayH5ErrorLambda
    )
    // payH5Url is set only when isSuccess accepts the response against the code "200".
    if (isSuccess(
            EventBus.getDefault(),
            EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false),
            coroutineScope,
            "200"
        )
    ) {
        scope.launchUI {
            scope.payH5Url.value = coroutineScope.data
        }
    }
    // Loading is cleared on every path that returns normally, whether or not the request
    // succeeded.
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))
}
