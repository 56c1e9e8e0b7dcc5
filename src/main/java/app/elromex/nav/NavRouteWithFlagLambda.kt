package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same call as DzpzBlankEnterTransition, but passes 1 instead of 0.
 */
internal val NavRouteWithFlagLambda = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
    scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(700))
}
