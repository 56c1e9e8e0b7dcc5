package app.home

import app.network.ApiServiceHolder
import news.yb.YbNewsBean

/**
 * Fetches an arbitrary URL (a news list JSON) and returns it decoded.
 */
suspend fun YbNewsFetch(url: String): YbNewsBean {
    return ApiServiceHolder.api.fetchUrl(url)
}
