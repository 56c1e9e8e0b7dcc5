/*
 * Sets the deep link URI pattern for gxyb_szyx_web_h5. Its {YbNewsData} placeholder fills that
 * route's argument.
 */
package app.privobex.nav2

import androidx.navigation.NavDeepLinkDslBuilder
import kotlin.jvm.internal.Lambda

object NewsDeepLinkBuilder2 : Lambda<Unit>(1),
    Function1<NavDeepLinkDslBuilder, Unit> {
    override fun invoke(p1: NavDeepLinkDslBuilder) {
        p1.uriPattern = "really://gxyb_szyx_web_h5/{YbNewsData}"
    }
}
