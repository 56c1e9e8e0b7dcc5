/*
 * Collects stateText values and downloads a help file into helpFileDir for each one.
 */
package com.wy.gxyibaoapplication.activity

import kotlinx.coroutines.flow.FlowCollector

class HzStringHandler(private val activity: HZMainActivity) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Null, empty and whitespace-only values are ignored, so no download starts for them.
        if (value != null && !value.isBlank()) {
            activity.hzViewModel.downloadHelpFile(activity, value, null, null, activity.hzViewModel.helpFileDir)
        }
    }
}
