package app.milenex

import b4.l1_2
import b4.m1_2

class MileNexViewPagingSoure(private val repository: MileNexRepository) : l1_2<Int, MileNexInfo>() {

    /**
     * Always null; no key is derived from state.
     */
    override fun b(state: m1_2<Int, MileNexInfo>): Int? {
        return null
    }

    override suspend fun c(params: l1_2.a_2<Int>): l1_2.b_2<Int, MileNexInfo> {
        try {
            // A null key starts at page 1.
            val page = params.a() ?: 1
            val size = params.a
            val response = repository.getMileNexData(page.toString(), size.toString())
            val list = response.data?.data2?.mileNexList
            // A page shorter than size ends paging. E.g. size 20, page 3 returning 12 items gives
            // previous 2 and next null.
            return if (list != null && list.size > 0) {
                l1_2.b_2.b_3(
                    list,
                    if (page == 1) null else page - 1,//上一页
                    if (list.size < size) null else page + 1//下一页
                )
            } else {
                // A null or empty list also ends paging with no next key.
                l1_2.b_2.b_3(
                    listOf(),
                    if (page == 1) null else page - 1,//上一页
                    null//下一页
                )
            }
        } catch (e: Exception) {
            // Failures are returned through a_2 instead of being thrown.
            e.printStackTrace()
            return l1_2.b_2.a_2(e)
        }
    }

}
