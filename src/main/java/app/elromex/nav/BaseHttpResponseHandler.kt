package app.elromex.nav

import com.beltadex.lib_common.bean.BaseHttpResponse

// Does nothing with the response.
val BaseHttpResponseHandler: (BaseHttpResponse<*>) -> Unit = { }
