package app.findpassword

import com.beltadex.lib_common.bean.BaseHttpResponse

// 忽略响应结果
val ResponseReceiver: (BaseHttpResponse<*>) -> Unit = {}
