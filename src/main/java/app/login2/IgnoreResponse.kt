/*
 * Response callback that accepts any BaseHttpResponse and does nothing with it.
 */
package app.login2

import com.beltadex.lib_common.bean.BaseHttpResponse

object IgnoreResponse : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(it: BaseHttpResponse<*>) {
        // 不处理响应
    }
}
