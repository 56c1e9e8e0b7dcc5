/*
 * Wraps a response envelope of code, type and message around the HomeUserYeBean read from the
 * "data" key, which defaults to a default-constructed instance.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName
import app.home.HomeUserYeBean as UserYEData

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
