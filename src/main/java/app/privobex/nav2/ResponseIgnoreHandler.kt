/*
 * A response callback that accepts any BaseHttpResponse and does nothing with it.
 */
package app.privobex.nav2

import com.beltadex.lib_common.bean.BaseHttpResponse

val ResponseIgnoreHandler: (BaseHttpResponse<*>) -> Unit = {}
