/*
 * Builds a configured WebView from a Context, shaped as a one-argument function so it can be
 * passed wherever a view factory is expected. Each call creates a new WebView and attaches a page
 * client, a download listener and a chrome client. All three handlers are built from the
 * constructor's shared state, and the file chooser callback state goes to every one of them. The
 * call then applies settings and publishes the finished view through webViewState.
 */
package app.webview2

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import com.google.accompanist.permissions.MultiplePermissionsState
import androidx.navigation.NavController

class WebViewFactory2(
    val repository: MultiplePermissionsState,
    val navigator: NavController,
    val fileChooserCallback: MutableState<ValueCallback<Array<Uri>>?>,
    val viewModel: GxybMainViewModel,
    val activity: ComponentActivity,
    val scope: CoroutineScope,
    val jsBridge: ModalBottomSheetState,
    val pageTitle: MutableState<String>,
    val webViewState:MutableState<WebView?>

) : Lambda<Any>(1), (Context) -> Any {
    private fun createWebView(context: Context): WebView {
        return WebView(context).apply {
            // Width wraps the content while height fills the parent.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            
            webViewClient = GxybWebViewClient2(repository,navigator, fileChooserCallback, viewModel, activity)

            setDownloadListener(HzDownloadListener(repository, fileChooserCallback, viewModel, activity))

            webChromeClient = GxybWebChromeClient(repository, scope, jsBridge,pageTitle, fileChooserCallback)

            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            // Pinch zoom stays enabled through the built-in controls, but the on-screen zoom
            // buttons are hidden.
            settings.displayZoomControls = false
            // Cached resources are used even when stale, and the network is used only when nothing
            // is cached.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.javaScriptCanOpenWindowsAutomatically = false
            settings.loadsImagesAutomatically = true
            settings.defaultTextEncodingName = "UTF-8"
            settings.domStorageEnabled = true
            
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            settings.setSupportMultipleWindows(false)
            setInitialScale(100)

            
            // Exposes the view to other holders of webViewState; each new call replaces the
            // previously stored instance.
            webViewState.value = this
        }
    }

    override fun invoke(p1: Context): Any {
       return createWebView(p1)
    }


}
