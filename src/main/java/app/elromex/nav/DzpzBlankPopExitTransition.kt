package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween

/**
 * dzpz_blank 路由的返回退出转场（方向 1，700ms）
 */
internal object DzpzBlankPopExitTransition : Function1<AnimatedContentTransitionScope<*>, Any?> {
    /**
     * Built through ExitTransitions with direction 1. DzpzBlankExitTransition differs only in
     * using direction 0.
     */
    override fun invoke(receiver: AnimatedContentTransitionScope<*>): ExitTransition? {
        return receiver.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(700))
    }

}
