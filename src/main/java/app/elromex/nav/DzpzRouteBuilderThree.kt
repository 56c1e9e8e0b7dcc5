package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/** Slides the page in towards the right over 700 ms. */
@OptIn(ExperimentalAnimationApi::class)
val dzpzRouteBuilderThree: AnimatedContentScope<NavBackStackEntry>.() -> EnterTransition = {
    slideIntoContainer(AnimatedContentScope.SlideDirection.Right, animationSpec = tween(700))
}
