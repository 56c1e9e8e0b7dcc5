/*
 * Sets the deep link's URI pattern to a fixed custom-scheme address for this destination.
 */
package app.privobex.nav2

import androidx.navigation.NavDeepLinkDslBuilder

object PelbeVikDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        navDeepLink.uriPattern = "gxyb://zhuan_qu"
    }
}
