package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween

// ==================== 转场动画 ====================

/**
 * dzpz_blank 路由的退出转场（方向 0，700ms）
 */
internal object DzpzBlankExitTransition : Function1<AnimatedContentTransitionScope<*>, Any?> {
    /**
     * Built through ExitTransitions with direction 0. DzpzBlankPopExitTransition differs only in
     * using direction 1.
     */
    override fun invoke(receiver: AnimatedContentTransitionScope<*>): ExitTransition? {
        return receiver.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(700))
    }

}
