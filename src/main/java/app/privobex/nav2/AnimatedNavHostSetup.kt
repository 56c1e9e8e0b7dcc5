/*
 * Supplies the nav host's forward enter transition as a reusable function object, so it can be
 * passed wherever a transition lambda is expected.
 */
package app.privobex.nav2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

// 导航进入动画：从右侧滑入
@OptIn(ExperimentalAnimationApi::class)
internal object AnimatedNavHostSetup : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // SlideDirection.Left moves the incoming page toward the left, so it enters from the right
        // edge; tween(700) runs the slide over 700 ms with the default easing.
        return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(700))
    }
}
