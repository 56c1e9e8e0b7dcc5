/*
 * Holds address parts that Gson fills from JSON by their serialized names.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * With no arguments, country defaults to 中国 and every other field to an empty string.
 */
data class AddressComponent(
    @SerializedName("country")
    val country: String = "中国",
    @SerializedName("province")
    val province: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("district")
    val district: String = "",
    @SerializedName("adcode")
    val adcode: String = "",
    @SerializedName("street")
    val street: String = ""
)
