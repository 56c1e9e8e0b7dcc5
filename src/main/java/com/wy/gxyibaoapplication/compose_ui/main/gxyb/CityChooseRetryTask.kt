/*
 * Suspends for 5000 ms, then calls getCityChooseArr on the view model.
 */
package com.wy.gxyibaoapplication.compose_ui.main.gxyb

import kotlinx.coroutines.delay

suspend fun GxybMainViewModel.CityChooseRetryTask() {
    delay(5000)
    getCityChooseArr()
}
