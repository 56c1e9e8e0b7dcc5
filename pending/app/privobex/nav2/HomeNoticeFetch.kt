package app.privobex.nav2

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse

/**
 * Exceptions from the request propagate to the caller.
 */
suspend fun homeNoticeFetch(): BaseHttpResponse {
    return ApiServiceHolder.api.getPlatformNotice()
}
