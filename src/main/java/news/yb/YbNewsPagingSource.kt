/*
 * Supplies pages of news items to the Paging library by building a JSON address from the
 * repository's newsType and the page number, then fetching it through the repository. Page 0 maps
 * to the base file and page n to a file with "_n" appended. Paging stops when a fetch returns
 * nothing, an empty list or a short list. Exceptions become LoadResult.Error.
 */
package news.yb

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.wy.gxyibaoapplication.config.ServerSettings

class YbNewsPagingSource(
   private val repository: YbNewsRepository,
) : PagingSource<Int, YbNewsInfo>() {
   
   override suspend fun load(params: LoadParams<Int>): LoadResult<Int, YbNewsInfo> {
      return try {
         // A null key means the first load, which starts at page 0.
         val currentPage = params.key ?: 0
         val pageSize = params.loadSize
         
         // For example, type "zcfg" gives ".../zcfg.json" at page 0 and ".../zcfg_2.json" at page
         // 2.
         val url = when (repository.newsType) {
            "tzgg" -> if (currentPage == 0) "${ServerSettings.newsHost}/fzlm_12869/zcxwjson/tzgg.json" else "${ServerSettings.newsHost}/fzlm_12869/zcxwjson/tzgg_${currentPage}.json"
            "zcfg" -> if (currentPage == 0) "${ServerSettings.newsHost}/fzlm_12869/zcxwjson/zcfg.json" else "${ServerSettings.newsHost}/fzlm_12869/zcxwjson/zcfg_${currentPage}.json"
            "zcjd" -> if (currentPage == 0) "${ServerSettings.newsHost}/fzlm_12869/zcxwjson/zcjd.json" else "${ServerSettings.newsHost}/fzlm_12869/zcxwjson/zcjd_${currentPage}.json"
            else -> ""
         }
         
         val response = repository.getYbNewsData(url)
         
         val newsList = response?.lists
         // A list shorter than loadSize counts as the last page: with loadSize 20, a page of 12
         // items gets nextKey null.
         var nextPageNumber: Int? = currentPage + 1
         if(newsList != null && newsList.size < pageSize){
            nextPageNumber = null
         }
         
         // A null response or an empty list gives an empty page with no next key, so appending
         // stops.
         if (newsList.isNullOrEmpty()) {
            LoadResult.Page(
               data = emptyList(),
               prevKey = if (currentPage == 0) null else currentPage - 1,
               nextKey = null // 空数据时结束加载
            )
         } else {
            LoadResult.Page(
               data = newsList,
               prevKey = if (currentPage == 0) null else currentPage - 1,
               nextKey = nextPageNumber
            )
         }
      } catch (e: Exception) {
         e.printStackTrace()
         LoadResult.Error(e)
      }
   }
   
   override fun getRefreshKey(state: PagingState<Int, YbNewsInfo>): Int? {
      // With a null refresh key, load receives a null key, so every refresh starts again from page
      // 0.
      return null
   }
}
