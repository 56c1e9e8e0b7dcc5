/*
 * Updates a shared title from page titles and handles the WebView's file chooser requests. Each
 * chooser request stores the page's callback in shared state, then runs the permission check. On
 * cancel, the callback gets null and is cleared; on continue, the bottom sheet opens in the given
 * coroutine scope.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.MultiplePermissionsState
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GxybWebChromeClient(
    private val hostScope: MultiplePermissionsState,
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
    private val title: MutableState<String>,
    private val filePathCallback: MutableState<ValueCallback<Array<Uri>>?>
) :
    WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, text: String?) {
        val value = text.toString()
        // A null title becomes the string "null" after toString(), so both "null" and "NULL" give
        // an empty title.
        title.value = if (value == "null" || value == "NULL") "" else value
        super.onReceivedTitle(view, text)
    }

    override fun onShowFileChooser(
        view: WebView?,
        filePath: ValueCallback<Array<Uri>>?,
        params: FileChooserParams?
    ): Boolean {
        LogUtils.d("${params?.title} mode=${params?.mode}")
        filePathCallback.value = filePath
        checkPermissions(hostScope,
            cancelFun = ResetChooserCallback(filePathCallback),
            continueFun = InvokeAction {
                scope.launch {
                    chooserSuspendJob(state)
                }
            },
            showYSZCFun = ResetChooserCallback(filePathCallback)
        )
        // Returning true tells WebView the app handles the chooser, so the stored callback must be
        // answered later, as ResetChooserCallback does with null.
        return true
    }

    /**
     * 获取触屏标题
     *
     * 如你的页面上使用了 <link rel="apple-touch-icon" href="xxxx" title="webapp">，
     * 就可以设置当添加到桌面(快捷方式)时图标的名字
     */
    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
        super.onReceivedTouchIconUrl(view, url, precomposed)

    }
}
