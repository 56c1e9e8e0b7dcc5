/*
 * Posts a SCAN_QR event with an empty payload on the default EventBus, for its subscribers to
 * handle.
 */
package app.home

import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus

object ScanQrAction : Function0<Unit> {
    override fun invoke() {
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.SCAN_QR, ""))
    }
}
