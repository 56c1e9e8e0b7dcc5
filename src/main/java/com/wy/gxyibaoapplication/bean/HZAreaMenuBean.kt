/*
 * Describes one menu entry as Gson reads it from JSON, keeping every field, counts and order
 * included, as a nullable string.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * orderNum, usedNum and typeNum are strings, so comparing them directly puts "10" before "9" and
 * numeric sorting needs a conversion; a key absent from the JSON keeps its empty-string default.
 */
data class HZAreaMenuBean(
    @SerializedName("areaId")
    val areaId: String? = "",
    @SerializedName("menuId")
    val menuId: String? = "",
    @SerializedName("menuName")
    val menuName: String? = "",
    @SerializedName("describe")
    val describe: String? = "",
    @SerializedName("parentId")
    val parentId: String? = "",
    @SerializedName("orderNum")
    val orderNum: String? = "",
    @SerializedName("serviceType")
    val serviceType: String? = "",
    @SerializedName("typeNum")
    val typeNum: String? = "",
    @SerializedName("menuType")
    val menuType: String? = "",
    @SerializedName("icon")
    val icon: String? = "",
    @SerializedName("path")
    val path: String? = "",
    @SerializedName("perms")
    val perms: String? = "",
    @SerializedName("used")
    val used: String? = "",
    @SerializedName("usedNum")
    val usedNum: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("develop")
    val develop: String? = ""
)
