package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to an empty string, so the class can be built without arguments and no
 * field is null.
 */
data class HospitalInfo(
     @JsonName("account")var account:String="",
     @JsonName("address")var address:String="",
     @JsonName("areaCode")var areaCode:String="",
     @JsonName("createTime")var createTime:String="",
     @JsonName("hosCode")var hosCode:String="",
     @JsonName("hosName")var hosName:String="",
     @JsonName("icon")var icon:String="",
     @JsonName("level")var level:String="",
     @JsonName("password")var password:String="",
     @JsonName("telephone")var telephone:String="",
     @JsonName("unitId")var unitId:String=""
)
