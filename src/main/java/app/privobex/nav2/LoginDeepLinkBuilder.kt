package app.privobex.nav2

import androidx.navigation.NavDeepLinkDslBuilder

/**
 * The pattern has no placeholders, so no arguments are taken from it.
 */
val LoginDeepLinkBuilder: NavDeepLinkDslBuilder.() -> Unit = {
    uriPattern = "gxyb://login"
}
