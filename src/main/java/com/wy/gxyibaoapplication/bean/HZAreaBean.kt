/*
 * Groups an image URL with three optional lists of HZAreaMenuBean entries, each filled by Gson
 * from its own JSON key.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

data class HZAreaBean(
    @SerializedName("imgUrl")
    var imgUrl: String? = "",
    @SerializedName("usedMenuList")
    val usedMenuList: ArrayList<HZAreaMenuBean>? = null,
    @SerializedName("queryMenuList")
    val queryMenuList: ArrayList<HZAreaMenuBean>? = null,
    @SerializedName("handelMenuList")
    val handelMenuList: ArrayList<HZAreaMenuBean>? = null
)
