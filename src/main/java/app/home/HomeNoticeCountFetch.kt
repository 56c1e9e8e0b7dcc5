package app.home

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse as ResponseBodyWrapper

/**
 * Returns the response as decoded, with no checks here.
 */
suspend fun HomeNoticeCountFetch(): ResponseBodyWrapper<HomeNoticeMsgBean> {
    return ApiServiceHolder.api.getPwWbstContent()
}
