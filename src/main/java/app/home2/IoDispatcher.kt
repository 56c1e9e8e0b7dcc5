package app.home2

import app.network.ApiServiceHolder
import app.news.NoticeData
import com.beltadex.lib_common.bean.BaseHttpResponse

/**
 * One page of a zone's notices (type "1"): [baseUrl] is the zone's host, [pageNum] is 1-based,
 * [deptId] is the zone's department.
 */
class IoDispatcher(
    private val baseUrl: String,
    private val pageNum: String,
    private val pageSize: String,
    private val deptId: String
) {
    suspend fun fetch(): BaseHttpResponse<ArrayList<NoticeData>> =
        ApiServiceHolder.api.getNoticeList(baseUrl, pageNum, pageSize, deptId, "1")
}
