package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween

/**
 * dzpz_shou_qu 路由的返回进入转场（方向 1，700ms）
 */
internal object DzpzShouQuPopEnterTransition : Function1<AnimatedContentTransitionScope<*>, Any?> {
    /**
     * Built through EnterTransitions with direction 1. DzpzShouQuEnterTransition differs only in
     * using direction 0.
     */
    override fun invoke(receiver: AnimatedContentTransitionScope<*>): EnterTransition? {
        return receiver.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(700))
    }

}
