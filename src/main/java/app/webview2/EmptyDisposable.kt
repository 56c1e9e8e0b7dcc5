/*
 * A disposable effect result whose dispose does nothing, for effects that need no cleanup.
 */
package app.webview2

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
