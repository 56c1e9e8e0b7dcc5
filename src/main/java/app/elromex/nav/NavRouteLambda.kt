package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same call as NavRouteFlagOneLambda, but passes 0 instead of 1.
 */
internal val NavRouteLambda = { scope: AnimatedContentScope<NavBackStackEntry> ->
    scope.slideIntoContainer(AnimatedContentScope.SlideDirection.Left, tween(700))
}
