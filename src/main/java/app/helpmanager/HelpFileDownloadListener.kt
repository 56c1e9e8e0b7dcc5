/*
 * Handles download callbacks. On error or success it clears the view model's downloading flag and
 * shows a toast. On success it also emits this listener's file name into the view model's
 * searchKeyword.
 */
package app.helpmanager

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel
import androidx.lifecycle.viewModelScope
import app.privobex.util.AppUtils
import app.network2.DownloadListener2
import kotlinx.coroutines.launch

class HelpFileDownloadListener constructor(
    private val viewModel: HelpManagerViewModel,
    private val fileName:String
) : DownloadListener2 {
    override fun onError(e: String) {

        "download-error:" + e
        viewModel.downloading = false

        AppUtils.showToast(e)
    }

    override fun onProgress(progress: Int) {
        "downloading-" + progress
    }

    override fun onDownSuccess(totalBytes: Long) {
        "download-success:" + totalBytes
        AppUtils.showToast("下载成功")
        viewModel.downloading = false

        // The emit runs in a coroutine launched on the view model's scope, because this callback
        // is not a suspend function.
        viewModel.viewModelScope.launch {
            viewModel.searchKeyword.emit(fileName)
        }
    }

    override fun onStart() {

        AppUtils.showToast("开始下载")
        "download-start"
    }

}
