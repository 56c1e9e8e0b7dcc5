/*
 * Defines an exit animation that slides the leaving screen out to the right over 700 ms.
 */
package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Only the direction differs from DzpzJiHuoExitTransition; the 700 ms tween is the same.
 */
@OptIn(ExperimentalAnimationApi::class)
val DzpzPopExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(700))
}
