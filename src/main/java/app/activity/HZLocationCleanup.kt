/*
 * Unregisters the activity's location listener from its client when a Compose disposable effect
 * leaves composition.
 */
package app.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.activity.HZMainActivity

class HZLocationCleanup(val activity: HZMainActivity, val state: MutableState<Long>) : DisposableEffectResult {


    override fun dispose() {
        // The null check keeps dispose from throwing when no location client was ever created.
        if (activity.locationClient != null) {
            activity.locationClient!!.unRegisterLocationListener(activity.locationListener)
        }
        "" + activity.hzViewModel.choosePelbeVik?.name
        state.value
        when (activity.hzViewModel.choosePelbeVik?.name) {
            "" -> {}
            "" -> {}
            "" -> {}
            "" -> {}
            "" -> {}
        }
    }

}
