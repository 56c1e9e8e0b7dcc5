package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween

/**
 * dzpz_shou_qu 路由的返回退出转场（方向 1，700ms）
 */
internal object DzpzShouQuPopExitTransition : Function1<AnimatedContentTransitionScope<*>, Any?> {
    override fun invoke(receiver: AnimatedContentTransitionScope<*>): ExitTransition? {
        // Built through ExitTransitions with direction 1. DzpzShouQuExitTransition differs only in
        // using direction 0.
        return receiver.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(700))
    }

}
