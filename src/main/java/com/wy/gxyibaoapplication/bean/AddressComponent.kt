package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field has a default, so the bean builds even when JSON omits keys; country alone defaults
 * to a non-empty value.
 */
data class AddressComponent(
    @JsonName("country")
    val country: String = "中国",
    @JsonName("province")
    val province: String = "",
    @JsonName("city")
    val city: String = "",
    @JsonName("district")
    val district: String = "",
    @JsonName("adcode")
    val adcode: String = "",
    @JsonName("street")
    val street: String = ""
)
