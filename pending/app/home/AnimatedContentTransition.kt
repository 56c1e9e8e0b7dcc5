package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.with

// 内容切换时的进出场动画
@OptIn(ExperimentalAnimationApi::class)
internal val AnimatedContentTransition: AnimatedContentScope<*>.() -> ContentTransform = {
    (u.o0_2.f { EnterOffset(it) } with u.o0_2.i { ExitOffset(it) })
        .using(SizeTransform(sizeAnimationSpec = ItemOrderComparator))
}
