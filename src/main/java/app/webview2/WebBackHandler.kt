/*
 * Decides what a back press does, checking three cases in order: a visible bottom sheet is hidden
 * and its pending file request cancelled, else the WebView steps back through its history, else
 * navigation pops one screen and the activity finishes when nothing is left to pop.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class WebBackHandler(
    private val webViewState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val activity: ComponentActivity,
    private val fileCallbackState: MutableState<ValueCallback<Array<Uri>>?>,
    private val webViewRef: MutableState<WebView?>
) : () -> Unit {
    override fun invoke() {
        when {
            webViewState.isVisible -> {
                scope.launch { ClearFileChooserSuspend(webViewState, fileCallbackState) }
            }
            // A null WebView fails this check, and the safe call on goBack covers a reference
            // cleared since.
            readTitleWebView(webViewRef)?.canGoBack() == true -> {
                readTitleWebView(webViewRef)?.goBack()
            }
            else -> {
                if (!navController.navigateUp()) {
                    activity.finish()
                }
            }
        }
    }
}
