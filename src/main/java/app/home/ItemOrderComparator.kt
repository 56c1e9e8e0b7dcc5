package app.home

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.ui.unit.IntSize

// 内容尺寸变化时使用的动画规格
internal val ItemOrderComparator: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> = { _, _ ->
    keyframes(KeyframesDurationConfig)
}
