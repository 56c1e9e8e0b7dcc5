/*
 * A DisposableEffectResult with nothing to release when its effect leaves composition.
 */
package app.webview2

import androidx.compose.runtime.DisposableEffectResult

internal class NoOpDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
