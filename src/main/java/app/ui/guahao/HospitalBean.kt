package app.ui.guahao

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 医院信息数据模型
 */
data class HospitalBean(
    @JsonName("agencyId")
    var agencyId: String? = "",
    @JsonName("branchNode")
    var branchNode: String? = "",
    @JsonName("createTime")
    var createTime: String? = "",
    @JsonName("hospitalName")
    var hospitalName: String? = "",
    @JsonName("icon")
    var icon: String? = "",
    @JsonName("id")
    var id: String? = ""
)
