package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

data class DRLoginResult(
    @JsonName("code")
    val code: String? = "",
    @JsonName("type")
    var type: String? = "",
    @JsonName("message")
    var message: String? = "",
    @JsonName("data")
    var data: DRLoginInfo? = null
)
