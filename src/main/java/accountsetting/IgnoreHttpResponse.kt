/*
 * A response handler that takes a BaseHttpResponse and ignores its contents entirely.
 */
package accountsetting

import com.beltadex.lib_common.bean.BaseHttpResponse

internal class IgnoreHttpResponse : Function1<BaseHttpResponse<Object>, Unit> {
    override fun invoke(response: BaseHttpResponse<Object>) {
        // Empty implementation
    }
}
