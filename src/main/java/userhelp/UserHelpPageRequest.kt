package userhelp

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse

/** One page of the questions and answers matching [ask] (null = all). */
class UserHelpPageRequest(
    private val pageNo: String,
    private val pageSize: String,
    private val ask: String?
) : suspend () -> BaseHttpResponse<ArrayList<UserHelpData>> {
    override suspend fun invoke(): BaseHttpResponse<ArrayList<UserHelpData>> =
        ApiServiceHolder.apiService.getHelp(pageNo, pageSize, ask.orEmpty())
}
