/*
 * Sets a deep-link pattern whose last path segment is captured as the YbNewsData argument.
 */
package app.privobex.nav2

import androidx.navigation.NavDeepLinkDslBuilder

object DeepLinkConfigLambda: Function1<NavDeepLinkDslBuilder, Unit> {
    override fun invoke(p1: NavDeepLinkDslBuilder) {
        p1.uriPattern = "really://gxyb_dr_web_h5/{YbNewsData}"
    }
}
