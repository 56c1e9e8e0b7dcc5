/*
 * Implements the action that DzpzComposables hands to ErrorMessage: it posts an
 * OPEN_SYSTEM_SETTING event on the default EventBus for whichever subscriber handles it.
 */
package app.elromex.nav

import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus

internal object OpenSystemSettingLambda : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(
            EventBusPostData(
                EventBusEnum.OPEN_SYSTEM_SETTING,
                ""
            )
        )
    }
}
