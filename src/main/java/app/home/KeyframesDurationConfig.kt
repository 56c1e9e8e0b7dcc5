/*
 * Supplies a keyframes builder block that fixes the animation length at 500 milliseconds.
 */
package app.home

/**
 * keyframes 动画时长设为 500 毫秒
 */

import androidx.compose.animation.core.KeyframesSpec

object KeyframesDurationConfig : (KeyframesSpec.KeyframesSpecConfig<*>) -> Unit {
    override fun invoke(builder: KeyframesSpec.KeyframesSpecConfig<*>) {
        builder.durationMillis = 500
    }
}
