package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only code is required and non-null; the other fields may hold null.
 */
data class HttpStutas(
    @JsonName("code", alternate = ["status"])var code:String,
    @JsonName("yaz001")var yaz001:String?="",
    @JsonName("aaz002")var aaz002:String?="",
    @JsonName("msg", alternate = ["message"])var msg:String?=""
){
    override fun toString(): String {
        return "code=$code msg=$msg yaz001=$yaz001 aaz002=$aaz002"
    }
}
