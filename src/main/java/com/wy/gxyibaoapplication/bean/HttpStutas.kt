/*
 * Carries a server reply's status, where Gson fills code from "code" or "status" and msg from
 * "msg" or "message".
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

data class HttpStutas(
    @SerializedName("code", alternate = ["status"])var code:String,
    @SerializedName("yaz001")var yaz001:String?="",
    @SerializedName("aaz002")var aaz002:String?="",
    @SerializedName("msg", alternate = ["message"])var msg:String?=""
){
    /**
     * Prints all four fields on one line, for example code=0 msg=ok yaz001= aaz002=.
     */
    override fun toString(): String {
        return "code=$code msg=$msg yaz001=$yaz001 aaz002=$aaz002"
    }
}
