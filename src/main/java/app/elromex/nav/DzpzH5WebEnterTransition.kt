package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween

/**
 * dzpz_h5_web 路由的进入转场（方向 0，700ms）
 */
internal object DzpzH5WebEnterTransition : Function1<AnimatedContentTransitionScope<*>, Any?> {
    override fun invoke(receiver: AnimatedContentTransitionScope<*>): EnterTransition? {
        // Built through EnterTransitions with direction 0, the same call DzpzShouQuEnterTransition
        // makes.
        return receiver.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(700))
    }

}
