/*
 * Clears the view model's second loading flag by emitting false.
 */
package com.wy.gxyibaoapplication.compose_ui.main.gxyb

suspend fun GxybMainViewModel.CityChooseResetTask() {
    loadingState2.emit(false)
}
