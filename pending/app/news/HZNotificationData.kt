package app.news

import ea.b_2

/**
 * Every field is nullable with an empty-string default, so a no-argument instance holds only empty
 * strings.
 */
data class HZNotificationData(
    @b_2("searchValue") val searchValue: String? = "",
    @b_2("createBy") val createBy: String? = "",
    @b_2("createTime") val createTime: String? = "",
    @b_2("updateBy") val updateBy: String? = "",
    @b_2("updateTime") val updateTime: String? = "",
    @b_2("params") val params: String? = "",
    @b_2("noticeId") val id: String? = "",
    @b_2("title") val title: String? = "",
    @b_2("author") val author: String? = "",
    @b_2("content") val content: String? = "",
    @b_2("deptId") val deptId: String? = "",
    @b_2("status") val status: String? = "",
    @b_2("admin") val admin: String? = ""
)
