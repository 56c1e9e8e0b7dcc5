/*
 * Supplies a default spring animation spec for a Boolean transition segment. It takes the composer
 * and change flags explicitly, matching the shape PlaceholderModifier casts to a composable
 * segment lambda.
 */
package ui.placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

internal data object PlaceholderFadeSpecA : (Transition.Segment<Boolean>, Composer, Int) -> FiniteAnimationSpec<Float> {
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, changed: Int): FiniteAnimationSpec<Float> {
        // Start and end must pair around the spring call so the composer's group stack stays
        // balanced.
        composer.startReplaceableGroup(-199242902)
        val spec: FiniteAnimationSpec<Float> = spring()
        composer.endReplaceableGroup()
        return spec
    }
}
