/*
 * Bridges a file download to the main view model: the listener reports start, failure and success
 * as toasts. On success and on failure it clears the view model's downloading flag. On success it
 * also hands the saved file's name and path to the view model.
 */
package app.privobex.nav2

import app.privobex.util.AppUtils
import app.network2.DownloadListener2
import androidx.lifecycle.viewModelScope
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlinx.coroutines.launch

internal class DownloadCallback(
    private val viewModel: GxybMainViewModel,
    private val fileName: String,
    private val savePath: String
) : DownloadListener2 {
    override fun onStart() {
        AppUtils.showToast("开始下载")
    }

    override fun onProgress(progress: Int) {}

    /**
     * The total byte count is ignored. The flag is cleared right away, while emitting the path
     * runs in viewModelScope, because emitting to fileOpenState is a suspend call.
     */
    override fun onDownSuccess(total: Long) {
        AppUtils.showToast("下载成功")
        viewModel.downloading = false
        viewModel.viewModelScope.launch {
            viewModel.helpFilePath = fileName
            viewModel.fileOpenState.emit(savePath)
        }
    }

    override fun onError(msg: String) {
        viewModel.downloading = false
        AppUtils.showToast(msg)
    }
}
