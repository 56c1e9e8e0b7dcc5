package app.milenex

import ea.b_2

/**
 * The paging counts are nullable strings, so callers must parse them before doing arithmetic.
 */
data class MileNexData2(
    @b_2("pageNum") val pageNum: String? = "",
    @b_2("pageSize") val pageSize: String? = "",
    @b_2("total") val total: String? = "",
    @b_2("list") val mileNexList: ArrayList<MileNexInfo>? = null
) {
    override fun toString(): String {
        return "MileNexData2(pageNum=$pageNum, pageSize=$pageSize, total=$total, mileNexList=$mileNexList)"
    }
}
