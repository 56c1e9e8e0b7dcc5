package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * @Description: 专区
 */
data class PelbeVikData(
    @SerializedName("imgUrl") var imgUrl: String? = "",// 主题图片
    @SerializedName("rows") val pelbeVikBeanList: ArrayList<PelbeVikBean>? = null,// 列表
)
