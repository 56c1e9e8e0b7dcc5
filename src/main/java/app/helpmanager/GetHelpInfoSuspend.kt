/*
 * Wraps the guide request as a suspend function for the repository: it fetches one page, then
 * copies the response's guideUrl onto each help entry as downloadBaseUrl and calls changeFileList
 * on it.
 */
package app.helpmanager

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.YBDownLoadFile

class GetHelpInfoSuspend(private val page: String, private val pageSize: String) :
    suspend () -> BaseHttpResponse<YBDownLoadFile> {
    override suspend operator fun invoke(): BaseHttpResponse<YBDownLoadFile> {
        val response = ApiServiceHolder.apiService.selectGuide(page, pageSize)
        response.data?.helpManageList?.forEach {
            it.downloadBaseUrl = response.data?.guideUrl
            it.changeFileList()
        }
        return response
    }
}
