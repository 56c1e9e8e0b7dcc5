/*
 * Collects the main view model's flagState into LoginStateCollector. invokeSuspend returns only
 * when that flow completes or the calling coroutine is cancelled.
 */
package app.home

import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel

class HomeLoginCollector(
    private val mainViewModel: GxybMainViewModel,
    private val homeViewModel: HomeViewModel
) {
    suspend fun invokeSuspend() {
        mainViewModel.flagState.collect(
            LoginStateCollector(homeViewModel)
        )
    }
}
