/*
 * A disposable effect result whose dispose does nothing.
 */
package app.activity

import androidx.compose.runtime.DisposableEffectResult

class NoOpObserver : DisposableEffectResult {
    override fun dispose() {}
}
