/*
 * Holds one string key and its string value, mapped from JSON fields with those names.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

data class KeyValueBean(
    @SerializedName("key") var key: String,
    @SerializedName("value") var value: String
)
