package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween

/**
 * dzpz_shou_qu 路由的退出转场（方向 0，700ms）
 */
internal object DzpzShouQuExitTransition : Function1<AnimatedContentTransitionScope<*>, Any?> {
    /**
     * Built through ExitTransitions with direction 0. DzpzShouQuPopExitTransition differs only in
     * using direction 1.
     */
    override fun invoke(receiver: AnimatedContentTransitionScope<*>): ExitTransition? {
        return receiver.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(700))
    }

}
