/*
 * Models a Gson-parsed response holding a guide URL, a total kept as text, and the JSON "rows"
 * list as helpManageList.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

data class YBDownLoadFile(
    @SerializedName("guideUrl") val guideUrl: String? = "",
    @SerializedName("total") val total: String? = "",
    @SerializedName("rows") val helpManageList: ArrayList<HelpManageBean>? = null
)
