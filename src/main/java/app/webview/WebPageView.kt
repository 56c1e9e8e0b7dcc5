/*
 * Drives a WebView held in a FrameLayout. A chrome client mirrors load progress into a
 * ProgressBar, and a view client shows or hides that bar, records the last requested URL in
 * linkUrl and reports finished loads through pageFinishedCallback.
 */
package app.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

class WebPageView(
    val container: FrameLayout,
    var linkUrl: String,
    val pageFinishedCallback: (success: Boolean) -> Unit) {
    /**
     * Both views are looked up lazily by child position: index 0 must be the WebView and index 1
     * the ProgressBar, or the cast throws on first access.
     */
    val webView by lazy { container.getChildAt(0) as WebView }
    private val progressBar by lazy { container.getChildAt(1) as ProgressBar }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            progressBar.progress = newProgress
        }
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    inner class WebPageClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progressBar.visibility = View.VISIBLE
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            progressBar.visibility = View.GONE
            // This code only ever passes true.
            pageFinishedCallback(true)
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request stores the text "null", because toString on a null value returns it;
            // returning super's result keeps the WebView's default handling.
            linkUrl = request?.url.toString()
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, string: String?): Boolean {
            linkUrl = string ?: "NullUrlString"
            return super.shouldOverrideUrlLoading(view, string)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Cancelling refuses the page on any certificate error instead of proceeding.
            handler?.cancel()
        }
    }
}
