package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable with an empty default, so callers must handle null as well as empty
 * text.
 */
data class HomeCarousel(
    @JsonName("noticeId")
    val noticeId:   String?="",
    @JsonName("img")
    val img: String?="",
    @JsonName("path")
    val path:  String?="",
    @JsonName("content")
    val content: String?="",
    @JsonName("modularId")
    val modularId : String?="",

    @JsonName("isFrame")
    val isFrame : String?="",

    @JsonName("actionType")
    val actionType : String?=""
)
