package app.privobex.nav2

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse

/**
 * No parsing here; the caller gets the response unchanged.
 */
suspend fun versionFetch(): BaseHttpResponse {
    return ApiServiceHolder.api.getAndroidVersion()
}
