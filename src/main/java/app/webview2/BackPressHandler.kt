/*
 * Handles a back press in three tiers: an open bottom sheet is hidden first, then the WebView's
 * own history is walked back, then the navigation back stack is popped. The activity finishes only
 * when none of these applies. Hiding the sheet also answers any pending file chooser with null, so
 * the page is not left waiting on it.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BackPressHandler(
    private val pagerState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val webNavigator: NavController,
    private val activity: ComponentActivity,
    private val filePathCallback: MutableState<ValueCallback<Array<Uri>>?>,
    private val webViewState: MutableState<WebView?>,
) : Function0<Unit> {
    override operator fun invoke() {
        if (pagerState.isVisible) {
            scope.launch { // 收起弹窗后取消本次文件选择
                // hide suspends until the sheet is closed, so the chooser is answered only after
                // it is gone.
                pagerState.hide()
                filePathCallback.readHzFileCallback()?.onReceiveValue(null)
                filePathCallback.value = null
            }
        } else {
            val webView = webViewState.readHzWebView()
            if (webView?.canGoBack() ?: false) {
                webViewState.readHzWebView()?.goBack()
            } else {
                // popBackStack returns false when there is no entry to pop, and only then is the
                // activity closed.
                if (!webNavigator.popBackStack()) {
                    activity.finish()
                }
            }
        }
    }
}
