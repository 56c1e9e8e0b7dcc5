/*
 * Unregisters the activity's primary and backup location listeners when a Compose disposable
 * effect leaves composition.
 */
package app.activity

import androidx.compose.runtime.DisposableEffectResult
import com.wy.gxyibaoapplication.activity.GXYBMainActivity

class GxybLocationCleanup(val activity: GXYBMainActivity) : DisposableEffectResult {
    override fun dispose() {
        // Each client is null-checked on its own, so a missing one is skipped without blocking the
        // other.
        if (activity.secondaryLocationClient != null) {
            activity.secondaryLocationClient!!.unRegisterLocationListener(activity.backupLocationListener)
        }
        if (activity.locationClient != null) {
            activity.locationClient!!.unRegisterLocationListener(activity.locationListener)
        }
    }

}
