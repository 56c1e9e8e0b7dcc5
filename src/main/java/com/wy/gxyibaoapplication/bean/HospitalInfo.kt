/*
 * Holds one hospital record that Gson reads from JSON, one string property for each key of the
 * same name.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor and Gson
 * keeps an empty string for any key the JSON omits.
 */
data class HospitalInfo(
     @SerializedName("account")var account:String="",
     @SerializedName("address")var address:String="",
     @SerializedName("areaCode")var areaCode:String="",
     @SerializedName("createTime")var createTime:String="",
     @SerializedName("hosCode")var hosCode:String="",
     @SerializedName("hosName")var hosName:String="",
     @SerializedName("icon")var icon:String="",
     @SerializedName("level")var level:String="",
     @SerializedName("password")var password:String="",
     @SerializedName("telephone")var telephone:String="",
     @SerializedName("unitId")var unitId:String=""
)
