package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 医院
 */
data class HospitalBean(
   @JsonName("hosCode")
    var hosCode : String="",
   @JsonName("hosName")
    var hosName : String="",
   @JsonName("areaCode")
    var areaCode : String="",
   @JsonName("unitId")
    var unitId : String="",
   @JsonName("account")
    var account : String="",
   @JsonName("password")
    var password : String="",
   @JsonName("icon")
    var icon : String="",
   @JsonName("level")
    var level : String="",
   @JsonName("address")
    var address : String="",
   @JsonName("telephone")
    var telephone : String="",
   @JsonName("createTime")
    var createTime : String=""
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it. It has
     * no JsonName and stays null until assigned.
     */
    var imgBaseUrl:String? = null
}
