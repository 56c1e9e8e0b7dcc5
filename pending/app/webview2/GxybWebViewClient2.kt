package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

class GxybWebViewClient2(
    private val scope: x8.a_2,
    private val onExit: y3.u_2,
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
                val urlArr = url.split("&")
                if (urlArr.size > 1) {
                    val httpUrl = urlArr[1]
                    checkPermissions(
                        scope,
                        onDenied = ResetChooserCallback(filePathCallback),
                        onGranted = UrlFileSaveAction(httpUrl, viewModel, activity)
                    )
                }
            }

            url == "" -> {
                onExit.m()
            }

            else -> {
                webview?.loadUrl(url)
            }
        }
        return true
    }
}
