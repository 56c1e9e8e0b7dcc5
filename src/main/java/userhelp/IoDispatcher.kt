package userhelp

import com.beltadex.lib_common.bean.BaseHttpResponse

/** The user-help pages' response handler: the answer needs no extra handling. */
object IoDispatcher : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(response: BaseHttpResponse<*>) {
    }
}
