package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * 百度地图返回地址信息
 */
data class BaiDuLocationAddress(
        /**
         * 结构化地址信息
         */
        @SerializedName("formatted_address")
        val address: String,
        /**
         * 经济文化圈名称
         */
        @SerializedName("business")
        val business: String,
        /**
         * 城市编码，
         */
        @SerializedName("cityCode")
        val cityCode: String,
        @SerializedName("addressComponent")
        val component: AddressComponent? = null
)
