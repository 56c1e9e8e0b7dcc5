/*
 * Suspends until loadingState4 on the given view model accepts the loading flag.
 */
package app.hz.h5

import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel

suspend fun setLoadingState(viewModel: HZActivityViewModel, loading: Boolean) {
    viewModel.loadingState4.emit(loading)
}
