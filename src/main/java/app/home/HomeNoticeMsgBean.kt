/*
 * Gson-mapped notice message whose four nullable string fields default to an empty string when a
 * Kotlin constructor call omits them.
 */
package app.home

import com.google.gson.annotations.SerializedName

data class HomeNoticeMsgBean(
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("data")
    val data: String? = "",
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("type")
    val type: String? = "",
)
