/*
 * Requests a patient page URL with the given token and params, then opens it on the
 * "gxyb_szyx_web_h5" route. A load-state event flagged true is posted before the request.
 * isSuccess receives the matching false event and the code "200", and the rest runs only when it
 * returns true. A blank URL shows a toast instead of navigating. Otherwise the URL gets platform
 * and callback query parameters, and navigation runs through the view model's launchUI.
 */
package app.hospital

import app.elromex.nav.isSuccess
import app.privobex.nav.Navigator
import app.privobex.util.AppUtils
import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.bean.YbNewsData
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.szyx.SzyxViewModel
import org.greenrobot.eventbus.EventBus
import androidx.navigation.NavController
import java.net.URLEncoder

suspend fun loadUserSzyxH5(
    viewModel: SzyxViewModel,
    token: String,
    params: String,
    navController: NavController
) {
    //网络请求
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
    val result = viewModel.repository.request(suspend {
        ApiServiceHolder.apiService.getPatientUrl(
            true, true,
            token, params
        )
    }, callback = {
    }) as BaseHttpResponse<String>
    if (isSuccess(EventBus.getDefault(),
            EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false),
            result,
            "200"
        )
    ) {
        val ls = result.data
        if (!ls.isNullOrBlank()) {
            viewModel.launchUI {
                result.data?.let { url ->
                    // Insert platform and callback parameters before the hash route, if any
                    val callbackUrl = URLEncoder.encode("gxyb://goBack", "UTF-8")
                    val parts = url.split("#/", limit = 2)
                    val fullUrl = if (parts.size >= 2) {
                        parts[0] + "&os=android&callback_url=" + callbackUrl + "#/" + parts[1]
                    } else {
                        // Without a hash route, the parameters are appended at the end.
                        parts[0] + "&os=android&callback_url=" + callbackUrl
                    }
                    Navigator.navigate(
                        navController,
                        "gxyb_szyx_web_h5",
                        YbNewsData(
                            title = "",
                            url = fullUrl
                        ))
                }
            }
        } else {
            AppUtils.showToast("获取的链接为空")
        }

    }
}
