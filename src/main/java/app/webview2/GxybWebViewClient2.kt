/*
 * Intercepts WebView navigation and handles two custom-scheme URLs: a download request goes
 * through the permission check to UrlFileSaveAction, and a go-back request pops the navigation
 * stack. Every other non-blank URL is passed to openLink.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.accompanist.permissions.MultiplePermissionsState
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

class GxybWebViewClient2(
    private val scope: MultiplePermissionsState,
    private val onExit: NavController,
    private val filePathCallback: MutableState<ValueCallback<Array<Uri>>?>,
    private val viewModel: GxybMainViewModel,
    private val activity: ComponentActivity
) :
    WebViewClient() {

    override fun shouldOverrideUrlLoading(webview: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        LogUtils.d(url)
        if (url.isBlank()) return super.shouldOverrideUrlLoading(webview, request)
        when {
            url.startsWith("gxyb://downloadFile") -> {
                val urlArr = url.split("&", limit = 2)
                // Without an '&', nothing is downloaded, but the URL still counts as handled.
                if (urlArr.size > 1) {
                    val httpUrl = urlArr[1]
                    checkPermissions(
                        scope,
                        showYSZCFun = ResetChooserCallback(filePathCallback),
                        continueFun = UrlFileSaveAction(httpUrl, viewModel, activity)
                    )
                }
            }

            url == "gxyb://goBack" -> {
                onExit.popBackStack()
            }

            else -> {
                webview?.openLink(Uri.parse(url))
            }
        }
        // Every non-blank URL is consumed here, so WebView never loads it by itself.
        return true
    }
}
