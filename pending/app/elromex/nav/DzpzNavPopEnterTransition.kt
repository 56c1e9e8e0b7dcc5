package app.elromex.nav

import androidx.compose.animation.AnimatedContentScope

/**
 * dzpz_blank 路由的返回退出转场（方向 1，700ms）
 */
internal object DzpzNavPopEnterTransition : Function1<AnimatedContentScope<*>, Any?> {
    /**
     * Built through ExitTransitions with direction 1. DzpzNavEnterTransitionA differs only in
     * using direction 0.
     */
    override fun invoke(receiver: AnimatedContentScope<*>): Any? {
        return ExitTransitions.create(receiver, "\$this\$composable", 700, 0, null, 6, receiver, 1, null, 4)
    }

}
