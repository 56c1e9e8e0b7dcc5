/*
 * Posts a location event with an empty payload on the default EventBus. It does this only when the
 * account is bound and the access token is valid, and otherwise does nothing.
 */
package app.home

import app.privobex.util.AppUtils
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus

object LocationPermissionAction : Function0<Unit> {
    override fun invoke() {
        if (AppUtils.checkAccountBound() && AppUtils.isAccessTokenValid()) {
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.YDZF_BAIDU_LOCATION, ""))
        }
    }
}
