package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same call as NavRouteLambda, but passes 1 instead of 0.
 */
internal val NavRouteFlagOneLambda = { scope: AnimatedContentScope<NavBackStackEntry> ->
    scope.slideIntoContainer(AnimatedContentScope.SlideDirection.Right, tween(700))
}
