/*
 * Sets an 800 ms keyframe shake that goes 0, 10, 0, -10, 0 in 200 ms steps, starting and ending at
 * rest.
 */
package app.userissue

import androidx.compose.animation.core.KeyframesSpec

object ShakeAnimationSpec :
    (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(
        spec: KeyframesSpec.KeyframesSpecConfig<Float>
    ) {
        spec.apply {
            durationMillis = 800
            0f at 0
            10f at 200
            0f at 400
            -10f at 600
            0f at 800
        }
    }
}
