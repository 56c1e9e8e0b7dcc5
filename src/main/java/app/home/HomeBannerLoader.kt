/*
 * Fetches the home banner and emits its carousel list to the view model's carousels.
 */
package app.home

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel
import request.executeRequest

internal suspend fun HomeViewModel.loadHomeBanner() {
    repository.executeRequest({ getHomeBanner() }, showLoading = false)
        .let {
            // A null body, null list or empty list emits nothing, so carousels only ever receives
            // non-empty lists.
            it.data?.homeCarousel
                ?.takeIf { list -> list.isNotEmpty() }
                ?.let { list ->
                    carousels.emit(list)
                }
        }
}
