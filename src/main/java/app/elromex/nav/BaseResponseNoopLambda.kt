/*
 * Provides a shared do-nothing handler that accepts any BaseHttpResponse and discards it.
 */
package app.elromex.nav

import com.beltadex.lib_common.bean.BaseHttpResponse

internal object BaseResponseNoopLambda : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(httpResponse: BaseHttpResponse<*>) {}
}
