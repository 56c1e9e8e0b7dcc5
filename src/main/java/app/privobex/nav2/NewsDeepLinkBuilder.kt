/*
 * Deep-link setup whose URI pattern carries a YbNewsData path argument for the news destination.
 */
package app.privobex.nav2

import androidx.navigation.NavDeepLinkDslBuilder

val NewsDeepLinkBuilder: NavDeepLinkDslBuilder.() -> Unit = {
    uriPattern = "really://gxyb_yb_news/{YbNewsData}"
}
