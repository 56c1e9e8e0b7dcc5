package app.privobex.nav2

import com.beltadex.lib_common.bean.BaseHttpResponse

// Callback that ignores the response

object BaseResponseIgnoreLambdaAlt : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(response: BaseHttpResponse<*>) {}
}
