/*
 * Disposal result that does nothing when the effect leaves composition.
 */
package app.home2

import androidx.compose.runtime.DisposableEffectResult

class NoOpCallbackOne : DisposableEffectResult {
    override fun dispose() {}
}
