package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same call as NavRouteLambdaZero, but passes 1 instead of 0.
 */
internal val NavRouteWithFlagLambda = { scope: AnimatedContentScope<NavBackStackEntry> ->
    scope.slideIntoContainer(AnimatedContentScope.SlideDirection.Right, tween(700))
}
