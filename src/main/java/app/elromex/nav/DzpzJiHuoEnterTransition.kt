package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same call as DzpzJiHuoPopEnterTransition, but passes 0 instead of 1.
 */
internal val DzpzJiHuoEnterTransition = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
    scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(700))
}
