/*
 * The same no-op handler for any BaseHttpResponse, written as an expression body returning Unit.
 */
package app.privobex.nav2

import com.beltadex.lib_common.bean.BaseHttpResponse
import kotlin.jvm.internal.Lambda

object DiscardHttpResponseAlt : Lambda<Unit>(1),
    Function1<BaseHttpResponse<*>, Unit> {
    override fun invoke(p1: BaseHttpResponse<*>): Unit = kotlin.Unit
}
