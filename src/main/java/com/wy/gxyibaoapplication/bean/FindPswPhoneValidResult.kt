/*
 * Gson reads the JSON idCord key into the idCard property.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

data class FindPswPhoneValidResult(
    @SerializedName("idCord")
    val idCard: String? = ""
)
