/*
 * HelpManagerPage returns this from its DisposableEffect; dispose does nothing when the effect
 * leaves.
 */
package app.helpmanager

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {

    }
}
