package com.wy.gxyibaoapplication.activity

// Runs for as long as the calling coroutine lives; collecting a shared flow never completes
internal suspend fun HzLoginCollector(activity: HZMainActivity) {
    activity.hzViewModel.loginState.collect(LoginUserSaver)
}
