package app.webview2

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavController

class HealthNewsWebViewClient(private val navigator: NavController) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request or url becomes the string "null". That is not blank, so it reaches
        // openLink.
        val url = request?.url.toString()

        "医保新闻跳转-url=$url".errorLog()

        if (url.isBlank()) return super.shouldOverrideUrlLoading(view, request)

        when (url) {
            "gxyb://goBack" -> {   //返回
                // This pops the navigation back stack, not the WebView's history.
                navigator.popBackStack()
            }

            else -> {
                view?.openLink(Uri.parse(url))
            }

        }
        // Returning true stops the WebView's own loading; the branch above has already handled the
        // url.
        return true
    }
}
