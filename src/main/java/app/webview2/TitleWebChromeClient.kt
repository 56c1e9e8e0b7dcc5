/*
 * Copies each page title that a WebView reports into a Compose state, so anything reading that
 * state updates when the page changes.
 */
package app.webview2

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class TitleWebChromeClient(val title: MutableState<String>) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, pageTitle: String?) {
        "onReceivedTitle=$pageTitle".d()
        // A null title becomes the text "null" through the template and is then blanked, and so is
        // a page literally titled "NULL".
        title.value = "$pageTitle".run { if (this == "null" || this == "NULL") "" else this }
        super.onReceivedTitle(view, pageTitle)
    }

    override fun onReceivedTouchIconUrl(view: WebView, url: String?, precomposed: Boolean) {
        "onReceivedTouchIconUrl=$url".d()
        super.onReceivedTouchIconUrl(view, url, precomposed)
    }
}
