/*
 * Gson model for the balance response, with every field a nullable String. balance defaults to "0"
 * and the other fields default to empty.
 */
package app.home

import com.google.gson.annotations.SerializedName

data class HomeUserYeBean(
    @SerializedName("principal") val principal: String? = "",
    @SerializedName("balance") val balance: String? = "0",
    @SerializedName("interest") val interest: String? = "",
    @SerializedName("realBalc") val realBalance: String? = ""
) {
    /**
     * The text shows the realBalc key, not the property name.
     */
    override fun toString(): String {
        return "HomeUserYEBean(principal=$principal, balance=$balance, interest=$interest, realBalc=$realBalance)"
    }
}
