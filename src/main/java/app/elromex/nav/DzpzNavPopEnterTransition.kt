package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween

/**
 * dzpz_blank 路由的返回退出转场（方向 1，700ms）
 */
internal object DzpzNavPopEnterTransition : Function1<AnimatedContentScope<*>, Any?> {
    /**
     * Built through ExitTransitions with direction 1. DzpzNavEnterTransitionA differs only in
     * using direction 0.
     */
    override fun invoke(receiver: AnimatedContentScope<*>): ExitTransition? {
        return receiver.slideOutOfContainer(AnimatedContentScope.SlideDirection.Right, tween(700))
    }

}
