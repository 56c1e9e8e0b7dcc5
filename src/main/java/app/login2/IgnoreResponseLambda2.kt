/*
 * Response handler whose body is empty, so every response is discarded.
 */
package app.login2

import com.beltadex.lib_common.bean.BaseHttpResponse

internal object IgnoreResponseLambda2 {
    fun onResponse(response: BaseHttpResponse<*>) { }
}
