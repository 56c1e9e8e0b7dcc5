package app.privobex.nav2

import androidx.navigation.NavDeepLinkDslBuilder

// navDeepLink builder for the home page

object HomeDeepLinkLambda : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "gxyb://home"
    }
}
