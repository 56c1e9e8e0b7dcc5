package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * 行政区域下模块信息
 */
data class AreaCityBean(
        /**
         * 区域代码
         */
        @SerializedName("areaId")
        var areaId: String? = "",
        /**
         * 区域名称
         */
        @SerializedName("areaName")
        var areaName: String? = "",
        /**
         * 模块列表
         */
        @SerializedName("areaMenuList")
        val areaMenuList: ArrayList<AreaMenuBean>? = null
)
