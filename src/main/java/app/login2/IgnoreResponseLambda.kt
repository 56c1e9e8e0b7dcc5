/*
 * Acts as a response handler with an empty body. The star projection lets it accept a
 * BaseHttpResponse carrying any payload type.
 */
package app.login2

import com.beltadex.lib_common.bean.BaseHttpResponse

typealias IgnoreResponseLambda_TYPE = (@kotlin.ParameterName(name = "httpResponse") IgnoreResponseLambda_DATA_TYPE) -> Unit

typealias IgnoreResponseLambda_DATA_TYPE = com.beltadex.lib_common.bean.BaseHttpResponse<*>

object IgnoreResponseLambda : IgnoreResponseLambda_TYPE {
    override fun invoke(data: IgnoreResponseLambda_DATA_TYPE) {
    }
}
