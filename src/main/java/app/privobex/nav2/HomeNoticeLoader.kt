/*
 * Suspends while the request runs, so load must be called from a coroutine. The notice itself
 * travels only through the view model's homeNoticeState, since the EventBus event carries an empty
 * string as its payload.
 */
package app.privobex.nav2

import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.bean.GXYBHomeNoticeBean
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import org.greenrobot.eventbus.EventBus

// 加载首页公告：第一条公告状态为 "0" 时发布并通知弹窗
class HomeNoticeLoader(private val viewModel: GxybMainViewModel) {
    suspend fun load() {
        val response: BaseHttpResponse<ArrayList<GXYBHomeNoticeBean>> =
            viewModel.httpClient.request({ homeNoticeFetch() })
        // The code is compared as a string. Any other code, null or empty data, or a first notice
        // with another status leaves the state untouched and posts nothing.
        if (response.code == "200") {
            val data = response.data
            if (data != null && data.size > 0) {
                if (data[0].status == "0") {
                    // Emitted before the event is posted, so the notice is handed to the state
                    // first and the dialog request follows it.
                    viewModel.homeNoticeState.emit(data[0])
                    EventBus.getDefault().post(
                        EventBusPostData(
                            EventBusEnum.HOME_NOTICE_DIALOG, ""
                        )
                    )
                }
            }
        }
    }
}
