package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

data class DRLoginInfo(
    @JsonName("accessToken")
    val accessToken: String? = "",
    @JsonName("refreshToken")
    var type: String? = "",
    )
