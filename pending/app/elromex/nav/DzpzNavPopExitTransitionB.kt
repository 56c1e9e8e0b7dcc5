package app.elromex.nav

import androidx.compose.animation.AnimatedContentScope

/**
 * dzpz_shou_qu 路由的返回退出转场（方向 1，700ms）
 */
internal object DzpzNavPopExitTransitionB : Function1<AnimatedContentScope<*>, Any?> {
    override fun invoke(receiver: AnimatedContentScope<*>): Any? {
        // Built through ExitTransitions with direction 1. DzpzNavExitTransitionB differs only in
        // using direction 0.
        return ExitTransitions.create(receiver, "\$this\$composable", 700, 0, null, 6, receiver, 1, null, 4)
    }

}
