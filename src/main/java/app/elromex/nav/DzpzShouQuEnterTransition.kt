package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween

/**
 * dzpz_shou_qu 路由的进入转场（方向 0，700ms）
 */
internal object DzpzShouQuEnterTransition : Function1<AnimatedContentTransitionScope<*>, Any?> {
    /**
     * Built through EnterTransitions with direction 0. DzpzShouQuPopEnterTransition differs only in
     * using direction 1.
     */
    override fun invoke(receiver: AnimatedContentTransitionScope<*>): EnterTransition? {
        return receiver.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(700))
    }

}
