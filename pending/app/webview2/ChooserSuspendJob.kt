package app.webview2

import i0.y2_2

suspend fun chooserSuspendJob(
    state: y2_2,
) {
    state.m()
}
