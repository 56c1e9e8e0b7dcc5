/*
 * A DisposableEffect result whose dispose step does no cleanup.
 */
package dralatro.search

import androidx.compose.runtime.DisposableEffectResult

class NoOpCallback : DisposableEffectResult {
    override fun dispose() { }
}
