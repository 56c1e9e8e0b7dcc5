/*
 * Holds one notice read from JSON by Gson, with its times and status kept as unparsed nullable
 * strings.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and a key missing from the
 * JSON stays an empty string.
 */
data class GXYBHomeNoticeBean(
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("createTime")
    val createTime: String? = "",
    @SerializedName("endTime")
    val endTime: String? = "",
    @SerializedName("noticeId")
    val noticeId: String? = "",
    @SerializedName("noticeName")
    val noticeName: String? = "",
    @SerializedName("startTime")
    val startTime: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("updateTime")
    val updateTime: String? = ""
)
