/*
 * Configures the web view deep link by setting its URI pattern, so the exitHandle placeholder is
 * parsed into a route argument of that name.
 */
package app.privobex.nav2

import androidx.navigation.NavDeepLinkDslBuilder

class WebViewDeepLinkBuilder : (NavDeepLinkDslBuilder) -> Unit {

    /** 内嵌 WebView 页面深链：really://gxyb_yszc_webview/{exitHandle} */
    override fun invoke(p1: NavDeepLinkDslBuilder) {
        val navDeepLinkBuilder = p1
        navDeepLinkBuilder.uriPattern = "really://gxyb_yszc_webview/{exitHandle}"
    }
}
