package app.ui.guahao

import app.network.ApiServiceHolder
import app.network2.BaseRepository
import com.beltadex.lib_common.bean.BaseHttpResponse

/**
 * 挂号数据获取（网络请求在此执行）
 */
class GuaHaoRepository : BaseRepository() {

    /**
     * 医院列表
     */
    suspend fun getGHHospitalListData(checker: (BaseHttpResponse<*>) -> Unit = {}) =
        request({ ApiServiceHolder.api.getRegHospitalList() }, checker)

    /**
     * 挂号记录
     */
    suspend fun getGHJLata(agencyId: String, branchNode: String, checker: (BaseHttpResponse<*>) -> Unit = {}) =
        request({ ApiServiceHolder.api.getRecordH5(agencyId, branchNode) }, checker)

    /**
     * 预约挂号
     */
    suspend fun getYYGHData(agencyId: String, branchNode: String, checker: (BaseHttpResponse<*>) -> Unit = {}) =
        request({ ApiServiceHolder.api.getRegH5(agencyId, branchNode) }, checker)

}
