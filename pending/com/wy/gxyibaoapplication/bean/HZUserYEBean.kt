package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * A missing "data" key keeps the default UserYEData(); JSON null gives null.
 */
data class HZUserYEBean(
    @SerializedName("code")
    val code: String?="",

    @SerializedName("type")
    val type: String?="",

    @SerializedName("message")
    val message: String?="",

    @SerializedName("data")
    val yeData: UserYEData? = UserYEData()
)
