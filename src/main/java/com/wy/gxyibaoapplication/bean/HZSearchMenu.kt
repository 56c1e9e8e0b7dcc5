/*
 * Holds one menu record as parsed from JSON by Gson, with each JSON key bound to the property of
 * the same name through @SerializedName. Every value, including the ones that look numeric or like
 * flags, is kept as a nullable String and compared as text.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor that Gson can use.
 * A key missing from the JSON then stays "", while an explicit JSON null sets the property to
 * null.
 */
data class HZSearchMenu(
    @SerializedName("searchValue")
    val searchValue: String? ="",
    @SerializedName("createBy")
    val createBy: String?="",
    @SerializedName("createTime")
    val createTime: String?="",
    @SerializedName("updateBy")
    val updateBy: String?="",
    @SerializedName("updateTime")
    val updateTime: String?="",
    @SerializedName("params")
    val params: String?="",
    @SerializedName("menuId")
    val menuId: String?="",
    @SerializedName("menuName")
    val menuName: String?="",
    @SerializedName("describe")
    val describe: String?="",
    @SerializedName("parentId")
    val parentId: String?="",
    @SerializedName("orderNum")
    val orderNum: String?="",
    @SerializedName("serviceType")
    val serviceType: String?="",
    @SerializedName("typeNum")
    val typeNum: String?="",
    @SerializedName("menuType")
    val menuType: String?="",
    @SerializedName("icon")
    val icon: String?="",
    @SerializedName("path")
    val path: String?="",
    @SerializedName("perms")
    val perms: String?="",
    @SerializedName("used")
    val used: String?="",
    @SerializedName("usedNum")
    val usedNum: String?="",
    @SerializedName("status")
    val status: String?="",
    @SerializedName("develop")
    val develop: String?="",
    @SerializedName("title")
    val title: String?="",
    @SerializedName("content")
    val content: String?=""
)
