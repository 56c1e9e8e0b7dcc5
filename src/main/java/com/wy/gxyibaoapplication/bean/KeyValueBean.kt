package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields are required and non-null, as neither has a default.
 */
data class KeyValueBean(
    @JsonName("key") var key: String,
    @JsonName("value") var value: String
)
