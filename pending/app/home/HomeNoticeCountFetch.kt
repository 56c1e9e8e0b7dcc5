package app.home

import app.network.ApiServiceHolder

/**
 * Returns the response body as a raw string, with no parsing here.
 */
suspend fun HomeNoticeCountFetch(): ResponseBodyWrapper<String> {
    return ApiServiceHolder.api.getPwWbstContent()
}
