/*
 * Holds one notice record as read by Gson: each SerializedName ties a JSON key to a nullable
 * string property, and each property defaults to an empty string when the constructor is called
 * without it.
 */
package app.news

import com.google.gson.annotations.SerializedName

/**
 * The noticeId key is stored in id, so Kotlin code must use id while the JSON keeps the other
 * name.
 */
data class HZNotificationData(
    @SerializedName("searchValue") val searchValue: String? = "",
    @SerializedName("createBy") val createBy: String? = "",
    @SerializedName("createTime") val createTime: String? = "",
    @SerializedName("updateBy") val updateBy: String? = "",
    @SerializedName("updateTime") val updateTime: String? = "",
    @SerializedName("params") val params: String? = "",
    @SerializedName("noticeId") val id: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("author") val author: String? = "",
    @SerializedName("content") val content: String? = "",
    @SerializedName("deptId") val deptId: String? = "",
    @SerializedName("status") val status: String? = "",
    @SerializedName("admin") val admin: String? = ""
)
