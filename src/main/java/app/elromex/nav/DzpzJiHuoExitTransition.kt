/*
 * Defines a navigation exit animation that slides the leaving screen out to the left over 700 ms.
 */
package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Runs with the transition scope as its receiver.
 */
@OptIn(ExperimentalAnimationApi::class)
val DzpzJiHuoExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(700))
}
