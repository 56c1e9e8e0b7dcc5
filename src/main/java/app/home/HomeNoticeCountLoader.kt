/*
 * Fetches the home notice count and emits it to the view model's count as a nullable Int.
 */
package app.home

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel
import request.executeRequest

internal suspend fun HomeViewModel.loadHomeNoticeCount() {
    // Null is emitted as well: a missing body or text such as "abc" gives null, while "12" gives
    // 12.
    repository.executeRequest({ HomeNoticeCountFetch() }, showLoading = false)
        .let { response ->
            response.data?.data
                ?.toIntOrNull()
                .also { count.emit(it) }
        }
}
