/*
 * Response callback that accepts any BaseHttpResponse and does nothing with it.
 */
package app.login2

import com.beltadex.lib_common.bean.BaseHttpResponse

internal object EmptyResponseHandler : Function1<BaseHttpResponse<*>, Unit> {
    override fun invoke(it: BaseHttpResponse<*>) {}
}
