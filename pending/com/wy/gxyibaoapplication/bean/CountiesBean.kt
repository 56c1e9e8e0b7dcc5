package com.wy.gxyibaoapplication.bean

import json.JsonName

data class CountiesBean(
    @JsonName("areaName")
    var name: String,
    @JsonName("areaId")
    var id: String,
)
