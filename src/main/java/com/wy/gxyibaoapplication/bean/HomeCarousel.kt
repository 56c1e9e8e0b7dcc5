/*
 * Holds one carousel entry parsed by Gson, with every field a nullable string.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * Missing JSON keys keep the empty default through the generated no-argument constructor, while
 * explicit JSON nulls become null.
 */
data class HomeCarousel(
    @SerializedName("noticeId")
    val noticeId:   String?="",
    @SerializedName("img")
    val img: String?="",
    @SerializedName("path")
    val path:  String?="",
    @SerializedName("content")
    val content: String?="",
    @SerializedName("modularId")
    val modularId : String?="",

    @SerializedName("isFrame")
    val isFrame : String?="",

    @SerializedName("actionType")
    val actionType : String?=""
)
