/*
 * Hides the chooser sheet, then ends any pending WebView upload request with no files and clears
 * the stored callback.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState

/**
 * 文件选择器回调重置操作
 *
 * @param chooserState 文件上传器控制，控制是否显示文件选择器
 * @param fileChooserCallback 文件上传回调
 */
suspend fun FileChooserReset(
  chooserState: ModalBottomSheetState,
  fileChooserCallback: MutableState<ValueCallback<Array<Uri>>?>
) {

    // 隐藏图片选择弹窗
    chooserState.hide()

    // 文件上传-清除回调
    val callback = fileChooserCallback.readFileCallback()
    // Passing null reports that no file was chosen.
    callback?.onReceiveValue(null)

    // 清除文件上传器状态
    fileChooserCallback.value = null
}
