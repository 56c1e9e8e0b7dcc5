package app.privobex.nav2

import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus

/**
 * Declared as a () -> Unit object so it can be passed directly as a callback.
 */
internal object OpenSettingsAction : () -> Unit {
    override fun invoke() {
        // Posts the open-system-setting event to the default EventBus. Registered subscribers
        // handle it.
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.OPEN_SYSTEM_SETTING, ""))
    }
}
