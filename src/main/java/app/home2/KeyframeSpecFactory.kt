/*
 * Ignores the initial and target sizes, and each call builds a new keyframes spec that lasts 500
 * ms through KeyframeDurationConfig.
 */
package app.home2

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.ui.unit.IntSize

object KeyframeSpecFactory : (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> {
    override fun invoke(initial: IntSize, target: IntSize): FiniteAnimationSpec<IntSize> =
        keyframes(KeyframeDurationConfig)
}
