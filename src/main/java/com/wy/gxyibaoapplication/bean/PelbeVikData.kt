package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName
import java.util.ArrayList

/**
 * @Description: 专区
 */
data class PelbeVikData(
    @JsonName("imgUrl") var imgUrl: String? = "",// 主题图片
    @JsonName("rows") val pelbeVikBeanList: ArrayList<PelbeVikBean>? = null,// 列表
)
