package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * 医院
 */
data class HospitalBean(
   @SerializedName("hosCode")
    var hosCode : String="",
   @SerializedName("hosName")
    var hosName : String="",
   @SerializedName("areaCode")
    var areaCode : String="",
   @SerializedName("unitId")
    var unitId : String="",
   @SerializedName("account")
    var account : String="",
   @SerializedName("password")
    var password : String="",
   @SerializedName("icon")
    var icon : String="",
   @SerializedName("level")
    var level : String="",
   @SerializedName("address")
    var address : String="",
   @SerializedName("telephone")
    var telephone : String="",
   @SerializedName("createTime")
    var createTime : String=""
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it. It has
     * no SerializedName and stays null until assigned.
     */
    var imgBaseUrl:String? = null
}
