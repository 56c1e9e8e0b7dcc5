package app.home

import app.network.ApiServiceHolder

/**
 * Fetches an arbitrary URL and returns the body as a raw string.
 */
suspend fun YbNewsFetch(url: String): ResponseBodyWrapper<String> {
    return ApiServiceHolder.api.fetchUrl(url)
}
