/*
 * Provides a do-nothing response handler, used as the error callback of the payment H5 request.
 */
package app.elromex.nav

import com.beltadex.lib_common.bean.BaseHttpResponse

internal object ResponseIgnoreLambda : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(httpResponse: BaseHttpResponse<*>) {}
}
