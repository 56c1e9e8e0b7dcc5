/*
 * Posts an exit-app event with an empty payload string on the default EventBus, where subscribers
 * can act on it.
 */
package app.moreservice

import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus

object ExitAppAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.EXIT_APP, ""))
    }
}
