/*
 * Gson fills imgUrl and, from the JSON key allMenu, the allMenuList property.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

data class HZSearchBean(
    @SerializedName(value = "imgUrl")var imgUrl: String? = "",
    @SerializedName(value = "allMenu")val allMenuList: ArrayList<HZSearchParent>?=null
)
