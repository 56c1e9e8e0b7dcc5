/*
 * Requests the registration-record page address for an agency and branch, then opens it in the web
 * screen when isSuccess passes and the address is non-blank.
 */
package app.ui.guahao

import androidx.navigation.NavController
import app.elromex.nav.isSuccess
import app.privobex.nav.Navigator
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.bean.YbNewsData
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.guahao.GuaHaoViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 加载挂号记录，成功且有地址时打开网页
 */
fun GuaHaoViewModel.getGHJLData(agencyId: String, branchNode: String, navigator: NavController) = launchIO {
    // Announces the start of loading over EventBus before the request.
    EventBus.getDefault().post(
        EventBusPostData(
            EventBusEnum.COMPOSE_LOAD_STATE, true
        )
    )
    val response = repository.getGHJLata(agencyId, branchNode)
    // Hands isSuccess the response, a load-state-false event and the expected code "200".
    if (isSuccess(
            EventBus.getDefault(),
            EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false),
            response,
            "200"
        )
    ) {
        if (!response.data.isNullOrBlank()) {
            // NavController calls belong on the main thread.
            launchUI {
                Navigator.navigate(
                    navigator,
                    "gxyb_dr_web_h5",
                    YbNewsData("挂号记录", "", "", null, response.data.toString())
                )
            }
        }
    }
}
