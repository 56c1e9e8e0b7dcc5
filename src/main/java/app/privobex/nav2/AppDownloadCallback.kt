/*
 * Turns download events for an app package into EventBus messages and toasts. The view model's
 * hasLocationFix flag is cleared when the download ends in error or in success. On success it
 * posts the stored apkPath so that listeners can start the install.
 */
package app.privobex.nav2

import app.privobex.util.AppUtils
import app.network2.DownloadListener2
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import org.greenrobot.eventbus.EventBus

class AppDownloadCallback(
    private val viewModel: GxybMainViewModel,
    private val apkPath: String,
) : DownloadListener2 {
    override fun onError(msg: String) {
        viewModel.hasLocationFix = false
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.DOWNLOAD_APP_FAIL, ""))
        AppUtils.showToast(msg)
    }

    override fun onProgress(progress: Int) {
        // Only multiples of 20 are posted, so progress 0, 20, 40, 60, 80 and 100 reach listeners
        // while a value such as 37 is dropped.
        if (progress % 20 == 0) {
            viewModel.launchUI {
                EventBus.getDefault().post(EventBusPostData(EventBusEnum.DOWNLOAD_APP_PROCESS, progress))
            }
        }
    }

    override fun onDownSuccess(totalBytes: Long) {
        AppUtils.showToast("下载成功")
        viewModel.hasLocationFix = false
        viewModel.launchUI {
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.INSTALL_APP, apkPath))
        }
    }

    override fun onStart() {
        AppUtils.showToast("开始下载")
        // Posting progress 0 gives listeners a starting value before any onProgress call arrives.
        viewModel.launchUI {
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.DOWNLOAD_APP_PROCESS, 0))
        }
    }
}
