package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * 行政区域
 */
data class AreaBean(
        /**
         * 案件模型图片
         */
        @SerializedName("imgUrl")
        var imgUrl: String? = "",
        /**
         * 区域下业务列表
         */
        @SerializedName("rows")
        val areaCityList: ArrayList<AreaCityBean>? = null
)
