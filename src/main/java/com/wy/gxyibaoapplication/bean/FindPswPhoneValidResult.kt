package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

data class FindPswPhoneValidResult(
    @JsonName("idCord")
    val idCard: String? = ""
)
