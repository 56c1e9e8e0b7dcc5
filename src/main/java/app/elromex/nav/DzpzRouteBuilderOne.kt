package app.elromex.nav

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/** Slides the page in towards the left over 700 ms. */
@OptIn(ExperimentalAnimationApi::class)
val dzpzRouteBuilderOne: AnimatedContentScope<NavBackStackEntry>.() -> EnterTransition = {
    slideIntoContainer(AnimatedContentScope.SlideDirection.Left, animationSpec = tween(700))
}
