/*
 * Feeds page titles into titleState and routes the page's file requests through checkPermissions.
 * The request's callback goes into fileCallbackState first; of the three actions passed, two
 * answer it with null and clear it, and one launches a coroutine that shows the bottom sheet.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.beltadex.lib_common.util.EventBusEnum
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalMaterialApi::class)
class WebViewChromeClient(
    private val host: MultiplePermissionsState,
    private val scope: CoroutineScope,
    private val webViewState: ModalBottomSheetState,
    private val titleState: MutableState<String>,
    private val fileCallbackState: MutableState<ValueCallback<Array<Uri>>?>
) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        // toString turns a null title into the text "null", so a missing title and a page titled
        // null or NULL both become empty.
        val safeTitle = if (title.toString() == "null" || title.toString() == "NULL") {
            ""
        } else {
            title.toString()
        }
        titleState.value = safeTitle
        super.onReceivedTitle(view, title)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        fileCallbackState.value = filePathCallback
        checkPermissions(
            host,
            eventBusEnum = EventBusEnum.ZQ_SEND_SNACKBAR_SYSTEM,
            showYSZCFun = ResetFileChooserAction(fileCallbackState),
            continueFun = LaunchDownloadAction(scope, webViewState),
            cancelFun = ResetFileChooserCancelAction(fileCallbackState),
        )
        // True tells WebView the request is taken, so the stored callback must be answered later.
        return true
    }
}
