package app.elromex.nav

import androidx.navigation.NavDeepLinkDslBuilder

/** Sets the deep link pattern of the page. */
val dzpzDeepLinkBuilder = { navDeepLinkBuilder: NavDeepLinkDslBuilder ->
    navDeepLinkBuilder.uriPattern = "really://gxyb_yszc/{webData}"
}
