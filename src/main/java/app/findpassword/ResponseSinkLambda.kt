/*
 * Response callback that accepts any BaseHttpResponse and discards it unread.
 */
package app.findpassword

import com.beltadex.lib_common.bean.BaseHttpResponse

object ResponseSinkLambda : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(it: BaseHttpResponse<*>) {
        // response is ignored
    }
}
