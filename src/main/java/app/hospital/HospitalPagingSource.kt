package app.hospital

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.wy.gxyibaoapplication.bean.HospitalBean

class HospitalPagingSource(private val repository: SzyxRepository) :
    PagingSource<Int, HospitalBean>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HospitalBean> {
        return try {
            // The first load has no key, so it starts at page 1 (the server counts pages from 1).
            val currentPage = params.key ?: 1
            val response = repository.request(
                HospitalImageUrlFiller(
                    repository.areaCode ?: "", repository.keyword ?: "",
                    currentPage.toString(),
                    params.loadSize.toString()
                )::invoke,
                IgnoreResponseAction
            )
                .data?.hospitalList

            // Page 1 has no previous page.
            val prevKey = if (currentPage == 1) null else currentPage - 1
            // A short page ends paging. With loadSize 20, a page of 15 items gives a null nextKey.
            val nextKey =
                if (response != null && response.size < params.loadSize) null else currentPage + 1
            // A null or empty list also ends paging, whatever nextKey was.
            if (response.isNullOrEmpty())
                LoadResult.Page(emptyList(), prevKey, null)
            else
                LoadResult.Page(response, prevKey, nextKey)
        } catch (e: Exception) {
            e.printStackTrace()
            // A thrown exception becomes an Error result, so it is not raised from load.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, HospitalBean>): Int? {
        // A null refresh key means a refresh starts again at page 1.
        return null
    }
}
