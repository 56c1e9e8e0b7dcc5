/*
 * Counterpart of PlaceholderFadeSpecA with the same behavior. It is kept as a separate object so
 * fade-in and fade-out can be passed independently.
 */
package ui.placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

/**
 * Returns the default fade animation spec for placeholders.
 */
internal data object PlaceholderFadeSpecB : (Transition.Segment<Boolean>, Composer, Int) -> FiniteAnimationSpec<Float> {
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, changed: Int): FiniteAnimationSpec<Float> {
        // This group key differs from the one in PlaceholderFadeSpecA, so the two groups are told
        // apart when both run in one composition.
        composer.startReplaceableGroup(-199242782)
        val spec: FiniteAnimationSpec<Float> = spring()
        composer.endReplaceableGroup()
        return spec
    }
}
