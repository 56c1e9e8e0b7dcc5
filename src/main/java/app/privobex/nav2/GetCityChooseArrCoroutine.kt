/*
 * Fetches the area list and copies the response's imgUrl onto every menu entry of every city as
 * its imgBasePath, then returns the same response object it received.
 */
package app.privobex.nav2

import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.AreaBean
import app.network.ApiServiceHolder

suspend fun GetCityChooseArrCoroutine(): BaseHttpResponse<AreaBean> {
    val areas = ApiServiceHolder.api.getAreas()
    val data = areas.data
    data?.let { data ->
        data.areaCityList?.forEach { arr ->
            arr.areaMenuList?.forEach {
                // In Kotlin a null imgUrl turns into the text null here, so this check and its
                // uppercase form map a missing URL to an empty path.
                val toString = areas.data?.imgUrl.toString()
                if(toString=="null"||toString=="NULL"){
                    it.imgBasePath = ""
                }else {
                    it.imgBasePath = toString
                }
            }
        }
    }
    return areas
}
