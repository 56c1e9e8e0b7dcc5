/*
 * Loads help entries for Paging, keyed by a 1-based page number. Each load sends the repository's
 * current ask together with the page and size, runs the request on IoDispatcher, and builds
 * download files for every returned entry. A short or empty page ends paging forward, and any
 * exception becomes a LoadResult.Error.
 */
package userhelp

import androidx.paging.PagingSource
import androidx.paging.PagingState

class UserHelpPagingSource(
    private val repository: UserHelpRepository
) : PagingSource<Int, UserHelpData>() {

    /**
     * Returning null makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UserHelpData>): Int? {
        return null
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, UserHelpData> {
        // The first load, and every refresh, has a null key, so it requests page 1.
        val page = params.key ?: 1
        val pageSize = params.loadSize

        return try {
            val ask = this.repository.ask
            val uhRequest = UserHelpPageRequest(page.toString(), pageSize.toString(), ask)
            val formList = repository.request(uhRequest, IoDispatcher).data
            // ask stays set, so every page of a search sends it.
            val prevKey = if (page == 1) null else page - 1
            var nextKey: Int? = page + 1
            // For example, with loadSize 20, a full page of 20 items gives nextKey page+1, while
            // 13 items gives null, so no further page is loaded.
            if (formList == null || formList.size < pageSize) nextKey = null
            if (formList.isNullOrEmpty())
            {
                PagingSource.LoadResult.Page(emptyList(),prevKey = prevKey,nextKey = null)
            }else
            {
                for (idx in formList) {
                    idx.buildDownloadFiles()
                }
                PagingSource.LoadResult.Page(formList,prevKey = prevKey, nextKey = nextKey)
            }
        } catch (e: Exception) {
            // Returning Error lets Paging report the failure to the list instead of the exception
            // propagating out of load.
            e.printStackTrace()
            PagingSource.LoadResult.Error(e)
        }
    }
}
