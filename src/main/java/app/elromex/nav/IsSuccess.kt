package app.elromex.nav

import com.beltadex.lib_common.bean.BaseHttpResponse
import org.greenrobot.eventbus.EventBus

/**
 * Posts [event] (typically the one that hides the loading view) and tells whether [response]
 * carries the expected [code].
 */
fun isSuccess(eventBus: EventBus, event: Any, response: BaseHttpResponse<*>?, code: String): Boolean {
    eventBus.post(event)
    return response?.code == code
}
