package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * 模块信息
 */
data class AreaMenuBean(
        /**
         * 区域代码
         */
        @SerializedName("areaId")
        val areaId: String? = "",
        /**
         * 区域下业务id
         */
        @SerializedName("menuId")
        val menuId: String? = "",
        /**
         * 区域下业务图标路径
         */
        @SerializedName("icon")
        val icon: String? = "",
        /**
         * 区域下业务描述
         */
        @SerializedName("describe")
        val describe: String? = "",
        /**
         * 区域下业务热度
         */
        @SerializedName("hot")
        val hot: String? = "",
        /**
         * 区域下业务名称
         */
        @SerializedName("menuName")
        val menuName: String? = "",
        @SerializedName("menuType")
        val menuType: String? = "",
        @SerializedName("parentType")
        val parentType: String? = "",
        @SerializedName("perms")
        val perms: String? = "",
        @SerializedName("eventId")
        val eventId: String? = "",
        @SerializedName("path")
        val webPath: String? = ""
) {
    /**
     * 图标地址为相对路径，该变量为BaseUrl
     */
    var imgBasePath: String = ""
}
