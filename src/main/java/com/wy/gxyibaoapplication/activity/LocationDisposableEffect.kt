/*
 * Starts a location session when the HZ screen enters composition and hands cleanup to
 * HZLocationCleanup. It records the start time in shared state, creates a fresh LocationClient and
 * registers a LocationReceiver on it. The client is not started in this code.
 */
package com.wy.gxyibaoapplication.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.baidu.location.LocationClient
import app.activity.HZLocationCleanup
import app.startup.GxybApplication

internal class LocationDisposableEffect(
    private val activity: HZMainActivity,
    private val startTime: MutableState<Long>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(runIfChanged: DisposableEffectScope): DisposableEffectResult {
        val pelbeVik = activity.hzViewModel.choosePelbeVik
        val str = "" + pelbeVik?.name
        // Written before the client exists, so the cleanup receives the moment this session began.
        startTime.value = System.currentTimeMillis()
        activity.locationClient = LocationClient(GxybApplication.current)
        activity.locationListener = LocationReceiver(activity)
        activity.locationClient?.registerLocationListener(activity.locationListener)
        // The returned result runs when the effect leaves composition and shares the same
        // startTime state.
        return HZLocationCleanup(activity, startTime)
    }
}
