package app.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.with

// 内容切换时的进出场动画
@OptIn(ExperimentalAnimationApi::class)
internal val AnimatedContentTransition: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    (slideInVertically { EnterOffset(it) } togetherWith slideOutVertically { ExitOffset(it) })
        .using(SizeTransform(sizeAnimationSpec = ItemOrderComparator))
}
