/*
 * Builds an exit transition that slides the outgoing destination out of the container toward the
 * left over a 700 ms tween.
 */
package app.privobex.nav2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * A stateless singleton, so the one instance can be shared across destinations.
 */
object AnimatedNavHostLambda: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        // The declared return type is Any, so a caller must cast the result to ExitTransition.
        return p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(700))
    }
}
