/*
 * Disposable effect result whose dispose does nothing, for effects without cleanup.
 */
package app.pelbevik

import androidx.compose.runtime.DisposableEffectResult

class NoopComposeCallback : DisposableEffectResult { override fun dispose() {} }
