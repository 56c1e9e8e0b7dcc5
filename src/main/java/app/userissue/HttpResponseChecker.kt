/*
 * Response check handed to repository.request; its invoke body is empty and does nothing.
 */
package app.userissue

import com.beltadex.lib_common.bean.BaseHttpResponse

object HttpResponseChecker : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(it: BaseHttpResponse<*>) {}
}
