package app.elromex.nav

import androidx.compose.animation.AnimatedContentScope

/**
 * dzpz_shou_qu 路由的返回进入转场（方向 1，700ms）
 */
internal object DzpzNavPopExitTransition : Function1<AnimatedContentScope<*>, Any?> {
    /**
     * Built through EnterTransitions with direction 1. DzpzNavEnterTransitionB differs only in
     * using direction 0.
     */
    override fun invoke(receiver: AnimatedContentScope<*>): Any? {
        return EnterTransitions.create(receiver, "\$this\$composable", 700, 0, null, 6, receiver, 1, null, 4)
    }

}
