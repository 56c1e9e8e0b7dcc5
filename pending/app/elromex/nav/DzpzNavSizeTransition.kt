package app.elromex.nav

import androidx.compose.animation.AnimatedContentScope

/**
 * dzpz_h5_web 路由的进入转场（方向 0，700ms）
 */
internal object DzpzNavSizeTransition : Function1<AnimatedContentScope<*>, Any?> {
    override fun invoke(receiver: AnimatedContentScope<*>): Any? {
        // Built through EnterTransitions with direction 0, the same call DzpzNavEnterTransitionB
        // makes.
        return EnterTransitions.create(receiver, "\$this\$composable", 700, 0, null, 6, receiver, 0, null, 4)
    }

}
