package app.elromex.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

/**
 * Same call as NavRouteLambda, but passes 1 instead of 0.
 */
internal val NavRouteFlagOneLambda = { scope: AnimatedContentScope<NavBackStackEntry> ->
    NavRouteContent(scope, "\$this\$composable", 700, 0, null, 6, scope, 1, null, 4)
}
