package app.home

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Fields default to empty strings but stay nullable, so readers must handle null.
 */
data class HomeNoticeMsgBean(
    @JsonName("code")
    val code: String? = "",
    @JsonName("data")
    val data: String? = "",
    @JsonName("message")
    val message: String? = "",
    @JsonName("type")
    val type: String? = "",
)
