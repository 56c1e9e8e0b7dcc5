/*
 * The paging source passes this to repository.request; it takes the response and does nothing.
 */
package app.helpmanager

import com.beltadex.lib_common.bean.BaseHttpResponse

object IgnoreResponse : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(p1: BaseHttpResponse<*>) {

    }

}
