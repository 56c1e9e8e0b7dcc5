package com.wy.gxyibaoapplication.bean

import json.JsonName

data class DRLoginInfo(
    @JsonName("accessToken")
    val accessToken: String? = "",
    @JsonName("refreshToken")
    var type: String? = "",
    )
