package app.webview2

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavController

class GxybWebViewClient(private val backHandler: NavController) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        if (url.isNotBlank()) {
            if (url == "gxyb://goBack") {  //返回上一页
                backHandler.popBackStack()
                return true
            }
            // Any other non-blank web URL loads inside this same WebView; other schemes go to the system.
            view?.openLink(Uri.parse(url))
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

}
