/*
 * A DisposableEffect result that does nothing when the effect leaves composition.
 */
package app.webview2

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposableEffectResult : DisposableEffectResult {
    override fun dispose() = Unit
}
