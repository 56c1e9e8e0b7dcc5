package app.elromex.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

/**
 * Same call as NavRouteLambdaZero, but passes 1 instead of 0.
 */
internal val NavRouteWithFlagLambda = { scope: AnimatedContentScope<NavBackStackEntry> ->
    NavRouteFlagContent(scope, "\$this\$composable", 700, 0, null, 6, scope, 1, null, 4)
}
