package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 模块信息
 */
data class AreaMenuBean(
        /**
         * 区域代码
         */
        @JsonName("areaId")
        val areaId: String? = "",
        /**
         * 区域下业务id
         */
        @JsonName("menuId")
        val menuId: String? = "",
        /**
         * 区域下业务图标路径
         */
        @JsonName("icon")
        val icon: String? = "",
        /**
         * 区域下业务描述
         */
        @JsonName("describe")
        val describe: String? = "",
        /**
         * 区域下业务热度
         */
        @JsonName("hot")
        val hot: String? = "",
        /**
         * 区域下业务名称
         */
        @JsonName("menuName")
        val menuName: String? = "",
        @JsonName("menuType")
        val menuType: String? = "",
        @JsonName("parentType")
        val parentType: String? = "",
        @JsonName("perms")
        val perms: String? = "",
        @JsonName("eventId")
        val eventId: String? = "",
        @JsonName("path")
        val webPath: String? = ""
) {
    /**
     * 图标地址为相对路径，该变量为BaseUrl
     */
    var imgBasePath: String = ""
}
