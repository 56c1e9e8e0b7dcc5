package app.privobex.nav2

import com.beltadex.lib_common.bean.BaseHttpResponse

// Callback that ignores the response

object BaseResponseIgnoreLambda : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(response: BaseHttpResponse<*>) {}
}
