/*
 * Runs onComplete first and then posts an UPDATE_APP_VERSION event on the default EventBus,
 * carrying the version's path as text. Because of this order, subscribers receive the event after
 * onComplete has returned.
 */
package app.webview2

import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.bean.VersionInfo
import org.greenrobot.eventbus.EventBus

internal class PostUpdateVersionEvent(
    private val onComplete: () -> Unit,
    private val versionInfo: VersionInfo,
) : Function0<Unit> {
    override operator fun invoke() {
        onComplete()
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.UPDATE_APP_VERSION,versionInfo.path.toString()))
    }
}
