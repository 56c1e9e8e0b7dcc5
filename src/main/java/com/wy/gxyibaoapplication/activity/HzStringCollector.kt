package com.wy.gxyibaoapplication.activity

// Runs for as long as the calling coroutine lives; collecting a shared flow never completes
internal suspend fun HzStringCollector(activity: HZMainActivity) {
    activity.hzViewModel.stateText.collect(HzStringHandler(activity))
}
