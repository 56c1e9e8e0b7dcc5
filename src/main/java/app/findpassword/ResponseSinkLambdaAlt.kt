/*
 * No-op response callback that resetPswCoroutine passes to httpRequest; it discards every
 * response.
 */
package app.findpassword

import com.beltadex.lib_common.bean.BaseHttpResponse

object ResponseSinkLambdaAlt : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(it: BaseHttpResponse<*>) {
        // response is ignored
    }
}
