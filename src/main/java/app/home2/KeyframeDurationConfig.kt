/*
 * Keyframe builder that only sets the total duration to 500 ms and adds no intermediate frames.
 */
package app.home2

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.unit.IntSize

object KeyframeDurationConfig : (KeyframesSpec.KeyframesSpecConfig<IntSize>) -> Unit {
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<IntSize>) {
        keyframes.durationMillis = 500
    }
}
