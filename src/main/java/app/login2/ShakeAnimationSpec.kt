/*
 * Keyframes for an 800 ms shake-style oscillation.
 */
package app.login2

import androidx.compose.animation.core.KeyframesSpec

internal object ShakeAnimationSpec : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        config.durationMillis = 800
        with(config) {
            // The value rises to 10, returns to 0, drops to -10 and settles at 0, with one
            // keyframe every 200 ms.
            0.0f at 0
            10.0f at 200
            0.0f at 400
            -10.0f at 600
            0.0f at 800
        }
    }
}
