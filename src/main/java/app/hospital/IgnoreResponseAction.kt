/*
 * A response callback that does nothing, for requests needing no extra handling.
 */
package app.hospital

import com.beltadex.lib_common.bean.BaseHttpResponse

object IgnoreResponseAction : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(it: BaseHttpResponse<*>) {
    }
}
