package com.wy.gxyibaoapplication.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as JsonName
import java.util.ArrayList

/**
 * cbdId and cbdDesc have no defaults, so every construction must pass them, even as null.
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
        @JsonName("isInsured") var isCertification: String? = "0",

        var cbdId: ArrayList<String>?, //参保地ID
        var cbdDesc: ArrayList<String>?, //参保地

        @JsonName("token") val token: String = "",
        @JsonName("baseIndex") var baseIndex: String? = "0", //人员参保身份第几条 0...
        @JsonName("loginTime") var loginTime: String? = "",
        @JsonName("expireTime") var expireTime: String? = "",
        @JsonName("idCard") var accountIdCard: String? = "",
        @JsonName("realName") var accountName: String? = "",
        @JsonName("mobile") var account: String? = "",
        @JsonName("userId") var accountID: String? = "",

        @JsonName("psnBasInfo") var psnBasInfo: PsnBaseInfo? = null,
        @JsonName("neusoftResult") var drResult: DRLoginResult? = null) {





    override fun toString(): String {
        // Gson ignores @JsonName, so this JSON uses the Kotlin property names (isCertification,
        // drResult) rather than isInsured or neusoftResult.
        return Gson().toJson(this);
    }

    companion object {
        /**
         * These are the loginWay values; its default of -1 matches none of them.
         */
        const val login_way_accountAndPsw = 1//账号密码登录
        const val login_way_zfb = 3//支付宝登录
        const val login_way_sms = 2//短信登录
    }
}
