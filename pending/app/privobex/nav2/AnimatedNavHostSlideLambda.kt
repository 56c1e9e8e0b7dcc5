package app.privobex.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Exit transition: the screen slides out to the right over 700 ms.
 */
object AnimatedNavHostSlideLambda: Function1<AnimatedContentScope<NavBackStackEntry>, Any> {
    override fun invoke(p1: AnimatedContentScope<NavBackStackEntry>): Any {
        return p1.slideOutOfContainer(AnimatedContentScope.SlideDirection.Right, animationSpec = tween(700))
    }
}
