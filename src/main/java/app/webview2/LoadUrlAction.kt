/*
 * Loads the stored URL into whichever WebView it is applied to.
 */
package app.webview2

import android.webkit.WebView

class LoadUrlAction(private val url: String) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        view.loadUrl(url)
    }
}
