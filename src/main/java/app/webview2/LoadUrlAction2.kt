/*
 * One-argument callback that loads the URL captured at construction into whichever WebView it
 * receives.
 */
package app.webview2

import android.webkit.WebView
import kotlin.jvm.internal.Lambda

class LoadUrlAction2(val url: String):Lambda<Unit>(1), (WebView) -> Unit {
    private fun loadUrl(webview:WebView) {
        webview.loadUrl(url)
    }
    override fun invoke(p1: WebView) {
        loadUrl(p1)
    }
}
