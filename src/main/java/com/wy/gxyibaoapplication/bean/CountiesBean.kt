/*
 * Gson maps the JSON areaName and areaId keys onto name and id.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

data class CountiesBean(
    @SerializedName("areaName")
    var name: String,
    @SerializedName("areaId")
    var id: String,
)
