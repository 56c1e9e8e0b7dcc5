/*
 * Carries certifyId and certifyUrl (kept as url), both defaulting to empty, and toString prints
 * them as "certifyId:<id>  url=<url>".
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * 获取服务端返回的参数
 *
 * ```
 * {
 *          "certifyId":"...",
 *          "certifyUrl":"..."
 *     }
 * ```
 */
data class ZfbIdcardCertify(
    @SerializedName("certifyId") var certifyId: String?="",
    @SerializedName("certifyUrl") var url: String?=""
) {

    override fun toString(): String {
     return    "certifyId:"+certifyId+"  url="+url
    }
}
