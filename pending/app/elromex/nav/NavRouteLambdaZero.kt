package app.elromex.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

/**
 * Same call as NavRouteWithFlagLambda, but passes 0 instead of 1.
 */
internal val NavRouteLambdaZero = { scope: AnimatedContentScope<NavBackStackEntry> ->
    NavRouteFlagContent(scope, "\$this\$composable", 700, 0, null, 6, scope, 0, null, 4)
}
