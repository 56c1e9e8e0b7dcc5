/*
 * Builds an accompanist placeholder modifier, called with an explicit Composer. It fills in a
 * shimmer color and a shape from MaterialTheme when they are not given, then passes the two fade
 * spec lambdas through as composable segment lambdas. Theme values are read through the private
 * call helper, which runs a composable lambda inside the group already open on the passed
 * composer.
 */
package ui.placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder

/**
 * modifier中的占位符样式。
 *
 * [shimmerColor] 未指定时使用由 surface 颜色派生的默认颜色，[shape] 为 null 时使用主题默认形状。
 */
class PlaceholderModifier(
    private val showShimmer: Boolean,
    private val shimmerColor: Long,
    private val shape: Shape?,
    private val placeholderState: PlaceholderHighlight?,
    private val fadeInSpec: (Transition.Segment<Boolean>, Composer, Int) -> FiniteAnimationSpec<Float>,
    private val fadeOutSpec: (Transition.Segment<Boolean>, Composer, Int) -> FiniteAnimationSpec<Float>,
) : (Modifier, Composer, Int) -> Modifier {

    /**
     * Groups nest and must close in reverse order. The innermost group is opened only when the
     * color has to be derived.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-199242745)
        // The color is carried as the Long bit pattern of Color.value. Comparing it with
        // Color.Unspecified's bits detects "not given", and Color(color.toULong()) turns the bits
        // back into a Color.
        var color = shimmerColor
        composer.startReplaceableGroup(-199242674)
        if (color == Color.Unspecified.value.toLong()) {
            composer.startReplaceableGroup(-1938941826)
            val background = composer.call { MaterialTheme.colors.surface }
            // Example: a white surface with black content color gives black at 10% alpha
            // composited over white, a light grey.
            color = composer.call { contentColorFor(background) }.copy(alpha = 0.1f).compositeOver(background).value.toLong()
            composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()
        // A null shape falls back to the theme's small shape.
        val shape = this.shape ?: composer.call { MaterialTheme.shapes.small }
        // The result is built from a fresh Modifier, not from the modifier argument.
        val result = Modifier.placeholder(
            showShimmer,
            Color(color.toULong()),
            shape,
            placeholderState,
            fadeInSpec as @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>,
            fadeOutSpec as @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>
        )
        // Closes the outer group opened at the start of invoke. Leaving it out would unbalance the
        // composer.
        composer.endReplaceableGroup()
        return result
    }
}

/** Runs a composable lambda in the group the composer handed in by hand has open. */
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)
