/*
 * Action given to ErrorMessage. Invoking it posts an OPEN_SYSTEM_SETTING event on the default
 * EventBus for whichever subscriber handles it.
 */
package app.privobex.login

import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus

internal object OpenSystemSettingAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.OPEN_SYSTEM_SETTING, ""))
    }
}
