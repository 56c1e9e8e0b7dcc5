package app.privobex.nav2

import androidx.compose.runtime.DisposableEffectResult

/**
 * Returned by TrackPageEffect; leaving the page changes no state.
 */
class HospitalListPageTracker : DisposableEffectResult {
    override fun dispose() {
        // No page-end report is sent.
    }
}
