package app.elromex.nav

import androidx.compose.animation.AnimatedContentScope

/**
 * dzpz_shou_qu 路由的进入转场（方向 0，700ms）
 */
internal object DzpzNavEnterTransitionB : Function1<AnimatedContentScope<*>, Any?> {
    /**
     * Built through EnterTransitions with direction 0. DzpzNavPopExitTransition differs only in
     * using direction 1.
     */
    override fun invoke(receiver: AnimatedContentScope<*>): Any? {
        return EnterTransitions.create(receiver, "\$this\$composable", 700, 0, null, 6, receiver, 0, null, 4)
    }

}
