package app.privobex.nav2

import androidx.navigation.NavDeepLinkDslBuilder

// navDeepLink builder for the news release page

object NewsReleaseDeepLinkLambda : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "really://" + "gxyb_yb_main_news_release/{YbNewsData}"
    }
}
