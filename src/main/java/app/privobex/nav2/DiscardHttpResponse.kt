/*
 * A response handler that accepts any BaseHttpResponse and does nothing with it.
 */
package app.privobex.nav2

import com.beltadex.lib_common.bean.BaseHttpResponse
import kotlin.jvm.internal.Lambda

object DiscardHttpResponse : Lambda<Unit>(1),
    Function1<BaseHttpResponse<*>, Unit> {
    override fun invoke(p1: BaseHttpResponse<*>) {
        // The response is ignored.
    }
}
