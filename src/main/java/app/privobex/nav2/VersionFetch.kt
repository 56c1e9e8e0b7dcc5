/*
 * Suspends on the shared API holder's version request and returns its VersionInfo response
 * unchanged.
 */
package app.privobex.nav2

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.VersionInfo

suspend fun versionFetch(): BaseHttpResponse<VersionInfo> {
    return ApiServiceHolder.api.getVersion()
}
