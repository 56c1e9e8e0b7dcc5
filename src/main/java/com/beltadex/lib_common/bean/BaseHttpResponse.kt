package com.beltadex.lib_common.bean

import com.google.gson.annotations.SerializedName

/**
 * @param T Result Data's Class Type
 * @param code Server Return Code
 * @param msg Server Return Msg
 * @param data Server Return Data
 */
data class BaseHttpResponse<T>(
    @SerializedName(value = "code", alternate = ["status"]) var code: String,
    @SerializedName(value = "msg", alternate = ["message"]) var msg: String?,
    @SerializedName(value = "data", alternate = ["output", "result", "rows"]) var data: T?
)
