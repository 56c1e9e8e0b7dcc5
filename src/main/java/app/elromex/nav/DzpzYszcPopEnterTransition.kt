/*
 * Defines an enter animation that slides the arriving screen in, moving rightward, over 700 ms.
 */
package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Uses the same direction and tween as DzpzPopExitTransition, so the two screens move together.
 */
@OptIn(ExperimentalAnimationApi::class)
val DzpzYszcPopEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(700))
}
