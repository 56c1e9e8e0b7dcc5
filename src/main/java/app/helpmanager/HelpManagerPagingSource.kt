package app.helpmanager

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.wy.gxyibaoapplication.bean.HelpManageBean

class HelpManagerPagingSoure(private val repository: HelpManagerRepository) :
    PagingSource<Int, HelpManageBean>() {
    /**
     * Returning null makes a refresh always restart from page 1 instead of near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, HelpManageBean>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HelpManageBean> {
        // Keys are page numbers starting at 1, as the server counts them; the page number and load
        // size are sent as strings.
        val index = params.key ?: 1
        val pageSize = params.loadSize

        try {
            val response = repository.request(
                GetHelpInfoSuspend(
                    index.toString(),
                    pageSize.toString()
                ), IgnoreResponse
            )

            val data = response.data

            var nextIndex: Int? = index + 1

            // A short page means there is nothing more to load
            if (data?.helpManageList != null && data.helpManageList.size < params.loadSize) {
                nextIndex = null
            }

            val prevIndex = if (index == 1) null else index - 1

            // A missing or empty list ends paging: an empty page with no next key.
            return if (data?.helpManageList != null && data.helpManageList.isNotEmpty()) {
                LoadResult.Page(data.helpManageList, prevIndex, nextIndex)
            } else {
                LoadResult.Page(emptyList(), prevIndex, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }
}

/** The view model's name for the help-document paging source. */
typealias HelpManagerPagingSource = HelpManagerPagingSoure
