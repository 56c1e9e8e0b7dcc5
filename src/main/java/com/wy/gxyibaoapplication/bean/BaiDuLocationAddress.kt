package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 百度地图返回地址信息
 */
data class BaiDuLocationAddress(
        /**
         * 结构化地址信息
         */
        @JsonName("formatted_address")
        val address: String,
        /**
         * 经济文化圈名称
         */
        @JsonName("business")
        val business: String,
        /**
         * 城市编码，
         */
        @JsonName("cityCode")
        val cityCode: String,
        @JsonName("addressComponent")
        val component: AddressComponent? = null
)
