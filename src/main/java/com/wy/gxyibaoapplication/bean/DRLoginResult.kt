/*
 * Login response wrapper carrying code, type, message and token data; all parameters have
 * defaults, so JSON keys that are absent keep them.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

data class DRLoginResult(
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("data")
    var data: DRLoginInfo? = null
)
