/*
 * Fetches the special list, sets full icon URLs on each item by prefixing the response's imgUrl,
 * and returns that same response.
 */
package app.privobex.nav2

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.PelbeVikData

suspend fun pelbeVikListFetch(): BaseHttpResponse<PelbeVikData> {
    val res = ApiServiceHolder.api.getSpecial()
    // When data is null the list is null too, so the loop is skipped.
    val baseBean = res.data as PelbeVikData?
    val pelbeVikBeanList = baseBean?.pelbeVikBeanList
    pelbeVikBeanList?.forEach {
        // No separator is inserted, so imgUrl "base/" and icon "a.png" give "base/a.png".
        it.complete_icon = "${baseBean.imgUrl}${it.icon}"
        it.complete_homeIcon = "${baseBean.imgUrl}${it.homeIcon}"
    }

    return res
}
