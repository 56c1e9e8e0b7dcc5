package request

import app.home.HomeBase
import app.privobex.nav2.BaseResponseIgnoreLambda
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus

/**
 * Runs [block] as a repository request; with [showLoading] the loading layer is shown for its
 * duration.
 */
internal suspend fun <T : Any> HomeBase.executeRequest(
    block: suspend () -> BaseHttpResponse<T>,
    showLoading: Boolean = true
): BaseHttpResponse<T> {
    if (showLoading) EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
    try {
        return request(block, BaseResponseIgnoreLambda)
    } finally {
        if (showLoading) EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))
    }
}

