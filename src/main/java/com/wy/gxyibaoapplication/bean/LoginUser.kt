/*
 * Holds a logged-in user's profile and session as a data class that Gson fills from JSON.
 * @SerializedName maps JSON keys such as isInsured, token and neusoftResult onto differently named
 * properties. toString turns the object back into JSON, and the companion constants give the
 * values that loginWay takes.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * cbdId and cbdDesc have no defaults, so Kotlin callers must pass both; every other parameter has
 * one. The loginWay default of -1 matches none of the companion constants.
 */
data class LoginUser(

        var aac001: String? = "",
        var aac002: String? = "",
        var userName: String? = "", //姓名
        var sex: String? = "", //性别
        var aab001: String? = "",
        var aab004: String? = "", //参保单位名称
        var yab139: String? = "", //参保地

        var loginWay: Int = -1,
        var inputLoginName: String = "",
        var aaz159: String? = "",
        var aae140: String? = "",
        /**
         * 参保身份
         */
        @SerializedName("isInsured") var isCertification: String? = "0",

        var cbdId: ArrayList<String>?, //参保地ID
        var cbdDesc: ArrayList<String>?, //参保地

        @SerializedName("token") val token: String = "",
        @SerializedName("baseIndex") var baseIndex: String? = "0", //人员参保身份第几条 0...
        @SerializedName("loginTime") var loginTime: String? = "",
        @SerializedName("expireTime") var expireTime: String? = "",
        @SerializedName("idCard") var accountIdCard: String? = "",
        @SerializedName("realName") var accountName: String? = "",
        @SerializedName("mobile") var account: String? = "",
        @SerializedName("userId") var accountID: String? = "",

        @SerializedName("psnBasInfo") var psnBasInfo: PsnBaseInfo? = null,
        @SerializedName("neusoftResult") var drResult: DRLoginResult? = null) {





    /**
     * Builds a new Gson on each call; by Gson's default, properties that are null are left out of
     * the output.
     */
    override fun toString(): String {
        // Gson ignores @SerializedName, so this JSON uses the Kotlin property names (isCertification,
        // drResult) rather than isInsured or neusoftResult.
        return Gson().toJson(this);
    }

    /**
     * The constants run 1 to 3, but the SMS value 2 is declared last.
     */
    companion object {
        const val login_way_accountAndPsw = 1//账号密码登录
        const val login_way_zfb = 3//支付宝登录
        const val login_way_sms = 2//短信登录
    }
}
