package app.ui.guahao

import com.google.gson.annotations.SerializedName

/**
 * 医院信息数据模型
 */
data class HospitalBean(
    @SerializedName("agencyId")
    var agencyId: String? = "",
    @SerializedName("branchNode")
    var branchNode: String? = "",
    @SerializedName("createTime")
    var createTime: String? = "",
    @SerializedName("hospitalName")
    var hospitalName: String? = "",
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("id")
    var id: String? = ""
)
