/*
 * Builds an enter transition that slides the incoming destination into the container in the
 * rightward direction over a 700 ms tween.
 */
package app.privobex.nav2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * A stateless singleton, so the one instance can be reused for every destination.
 */
object AnimatedNavHostFadeLambda: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        // The declared return type is Any, so a caller needing an EnterTransition must cast the
        // result.
        return p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(700))
    }
}
