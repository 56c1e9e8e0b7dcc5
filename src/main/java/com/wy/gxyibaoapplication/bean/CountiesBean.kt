package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

data class CountiesBean(
    @JsonName("areaName")
    var name: String,
    @JsonName("areaId")
    var id: String,
)
