/*
 * Holds one zone entry parsed by Gson, with the JSON keys codePath and status stored in qrCode and
 * isOpen. The two complete icon fields are declared in the body, outside the constructor, so
 * equals, hashCode, copy and toString ignore them.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description: 专区数据
 */
data class PelbeVikBean(
    @SerializedName("areaId") var areaId: String? = "",// 区划ID
    @SerializedName("specialId") var specialId: String? = "",// 专区ID
    @SerializedName("specialName") var specialName: String? = "",// 专区名称
    @SerializedName("describe") var describe: String? = "",// 描述
    @SerializedName("path") var path: String? = "",// 网址
    @SerializedName("icon") var icon: String? = "",// 图标
    @SerializedName("homeIcon") var homeIcon: String? = "",// 首页icon
    @SerializedName("deptId") var deptId: String? = "",// 部门ID
    @SerializedName("sort") var sort: String? = "",// 排序
    @SerializedName("codePath") var qrCode: String? = "",// 二维码
    @SerializedName("status") var isOpen: String? = "",// 是否打开
) {
    var complete_icon: String? = null//完整icon
    var complete_homeIcon: String? = null//完整首页icon

    fun subFirstName(subLen: Int = 1): String {
        return specialName?.let {
            // Length is checked before trimming. For example, "医保专区" with subLen 1 gives "医", a
            // name no longer than subLen comes back untrimmed, and a null name gives an empty
            // string.
            if (it.length > subLen) it.trim().substring(0, subLen) else it
        } ?: ""
    }
}
