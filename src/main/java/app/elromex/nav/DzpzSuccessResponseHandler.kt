package app.elromex.nav

import com.beltadex.lib_common.bean.BaseHttpResponse

/** Response handler that does nothing. */
object DzpzSuccessResponseHandler {
    /**
     * Accepts a response of any body type and ignores it.
     */
    val handler: (BaseHttpResponse<*>) -> Unit = {

    }
}
