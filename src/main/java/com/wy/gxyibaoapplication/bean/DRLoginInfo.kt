/*
 * Login token data, where Gson fills type from the JSON refreshToken key.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

data class DRLoginInfo(
    @SerializedName("accessToken")
    val accessToken: String? = "",
    @SerializedName("refreshToken")
    var type: String? = "",
    )
