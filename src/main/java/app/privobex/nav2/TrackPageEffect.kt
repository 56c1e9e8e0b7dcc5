/*
 * Returns an effect body that, when run, writes the current wall-clock time into startTime and
 * returns a HospitalListPageTracker for disposal.
 */
package app.privobex.nav2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

fun TrackPageEffect(
    startTime: MutableState<Long>,
) = fun DisposableEffectScope.(): DisposableEffectResult {
    startTime.value = System.currentTimeMillis()
    return HospitalListPageTracker()
}
