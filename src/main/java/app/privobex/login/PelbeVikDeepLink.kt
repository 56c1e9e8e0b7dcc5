/*
 * Deep link builder whose {YbNewsData} placeholder becomes the argument that PelbeVikWebContent
 * reads under that same key.
 */
package app.privobex.login

import androidx.navigation.NavDeepLinkDslBuilder

internal object PelbeVikDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        navDeepLink.uriPattern = "really://pelbevik_dr_web_h5/{YbNewsData}"
    }
}
