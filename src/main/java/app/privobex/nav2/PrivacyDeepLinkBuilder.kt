/*
 * Configures a navigation deep link by setting its URI pattern, so the webData placeholder is
 * parsed into a route argument.
 */
package app.privobex.nav2

import androidx.navigation.NavDeepLinkDslBuilder

class PrivacyDeepLinkBuilder : (NavDeepLinkDslBuilder) -> Unit {

    /** 协议深链：really://gxyb_yszc/{webData} */
    override fun invoke(p1: NavDeepLinkDslBuilder) {
        val navDeepLinkBuilder = p1
        navDeepLinkBuilder.uriPattern = "really://gxyb_yszc/{webData}"
    }
}
