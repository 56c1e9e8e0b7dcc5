/*
 * Fetches one news list from a full address on the IO dispatcher. newsType is mutable state that
 * the paging source reads to choose which list to load.
 */
package news.yb

import app.network.ApiServiceHolder
import app.network2.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class YbNewsRepository : BaseRepository() {
   
   var newsType = "tzgg"
   
   suspend fun getYbNewsData(url: String): YbNewsBean? {
      return withContext(Dispatchers.IO) {
         ApiServiceHolder.apiService.fetchUrl(url)
      }
   }
   
}
