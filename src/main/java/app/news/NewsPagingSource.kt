package app.news

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.home2.AreaService
import app.home2.IoDispatcher
import com.wy.gxyibaoapplication.bean.ChoosePelbeVik

/**
 * Pages the notices of the zone's department from /wechat/notice/list, asked through the zone's
 * host. Keys are 1-based page numbers; a short page is the last one.
 */
class NewsPagingSource(
    private val repository: AreaService,
    private val pelbeVik: ChoosePelbeVik?
) : PagingSource<Int, NoticeData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NoticeData> {
        val page = params.key ?: 1
        return try {
            val response = repository.request({
                IoDispatcher(pelbeVik?.baseUrl.toString(), page.toString(), params.loadSize.toString(), pelbeVik?.deptId.toString()).fetch()
            })
            val list = response.data ?: arrayListOf()
            LoadResult.Page(
                data = list,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (list.size < params.loadSize) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NoticeData>): Int? = null
}
