package app.elromex.nav

import androidx.compose.animation.AnimatedContentScope

// ==================== 转场动画 ====================

/**
 * dzpz_blank 路由的退出转场（方向 0，700ms）
 */
internal object DzpzNavEnterTransitionA : Function1<AnimatedContentScope<*>, Any?> {
    /**
     * Built through ExitTransitions with direction 0. DzpzNavPopEnterTransition differs only in
     * using direction 1.
     */
    override fun invoke(receiver: AnimatedContentScope<*>): Any? {
        return ExitTransitions.create(receiver, "\$this\$composable", 700, 0, null, 6, receiver, 0, null, 4)
    }

}
