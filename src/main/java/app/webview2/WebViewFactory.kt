/*
 * Creates and configures a WebView on each call, wiring a URL client, a download listener and the
 * chrome client that share the same permission state and file-callback state, then publishes the
 * view in webViewRef.
 */
package app.webview2

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalMaterialApi::class)
class WebViewFactory(
    private val host: MultiplePermissionsState,
    private val navController: NavController,
    private val fileCallbackState: MutableState<ValueCallback<Array<Uri>>?>,
    private val viewModel: HZActivityViewModel,
    private val activity: ComponentActivity,
    private val scope: CoroutineScope,
    private val webViewState: ModalBottomSheetState,
    private val titleState: MutableState<String>,
    private val webViewRef: MutableState<WebView?>
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Attached before the view is returned, so no page loads without them.
        webViewClient = WebViewUrlClient(host, navController, fileCallbackState, viewModel, activity)
        setDownloadListener(HzDownloadListener(host, fileCallbackState, viewModel, activity))
        webChromeClient = WebViewChromeClient(host, scope, webViewState, titleState, fileCallbackState)
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        // Cached copies are used even when stale; the network is hit only on a cache miss, so
        // changed pages can show old content.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.domStorageEnabled = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        settings.setSupportMultipleWindows(false)
        // A non-zero initial scale of 100 percent replaces the default scale that the
        // wide-viewport and overview settings would choose.
        setInitialScale(100)
        // Done last so readers of webViewRef only ever get a fully configured view; each call
        // replaces the earlier reference.
        webViewRef.value = this
    }
}
