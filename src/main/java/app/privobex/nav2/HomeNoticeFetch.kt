/*
 * Suspends on the shared API holder's platform notice request and returns its response, a list of
 * notice beans, unchanged.
 */
package app.privobex.nav2

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.GXYBHomeNoticeBean

suspend fun homeNoticeFetch(): BaseHttpResponse<ArrayList<GXYBHomeNoticeBean>> {
    return ApiServiceHolder.api.getPlatformNotice()
}
