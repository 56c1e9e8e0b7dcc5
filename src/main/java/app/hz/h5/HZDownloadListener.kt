/*
 * Reports the progress of one file download to HZActivityViewModel. Start and error show toasts,
 * and both success and error clear the viewModel's downloading flag. On success it stores fileUrl
 * as helpFileDir and then emits fileName on stateText from viewModelScope.
 */
package app.hz.h5

import androidx.lifecycle.viewModelScope
import app.privobex.util.AppUtils
import app.privobex.util.DebugLog
import app.network2.DownloadListener2
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import kotlinx.coroutines.launch

class HZDownloadListener(
    private val viewModel: HZActivityViewModel,
    private val fileUrl: String,
    private val fileName: String,
):DownloadListener2{
    override fun onDownSuccess(total: Long) {
        DebugLog.e("download-success:$total")
        AppUtils.showToast("下载成功")
        viewModel.downloading = false
        // emit suspends, so the update runs in viewModelScope; helpFileDir is set first so
        // anything reacting to stateText already sees the new value.
        viewModel.viewModelScope.launch {
            viewModel.helpFileDir = fileUrl
            viewModel.stateText.emit(fileName)
        }
    }

    override fun onProgress(progress: Int) {
        DebugLog.e("downloading-$progress")
    }

    override fun onError(error: String) {
        DebugLog.e("download-error:$error")
        viewModel.downloading = false
        AppUtils.showToast(error)
    }

    override fun onStart() {
        AppUtils.showToast("开始下载")
        DebugLog.e("download-start")
    }
}
