package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName
import java.util.ArrayList

/**
 * 行政区域下模块信息
 */
data class AreaCityBean(
        /**
         * 区域代码
         */
        @JsonName("areaId")
        var areaId: String? = "",
        /**
         * 区域名称
         */
        @JsonName("areaName")
        var areaName: String? = "",
        /**
         * 模块列表
         */
        @JsonName("areaMenuList")
        val areaMenuList: ArrayList<AreaMenuBean>? = null
)
