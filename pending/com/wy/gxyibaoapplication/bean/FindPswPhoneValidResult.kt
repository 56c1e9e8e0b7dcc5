package com.wy.gxyibaoapplication.bean

import json.JsonName

data class FindPswPhoneValidResult(
    @JsonName("idCord")
    val idCard: String? = ""
)
