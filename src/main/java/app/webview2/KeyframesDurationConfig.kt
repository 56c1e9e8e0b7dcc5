/*
 * Fixes a keyframes animation's total duration at 500 milliseconds when applied.
 */
package app.webview2

import androidx.compose.animation.core.KeyframesSpec

object KeyframesDurationConfig : (KeyframesSpec.KeyframesSpecConfig<*>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<*>) {
        config.durationMillis = 500
    }
}
