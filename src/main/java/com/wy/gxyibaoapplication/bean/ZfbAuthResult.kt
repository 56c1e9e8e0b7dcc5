/*
 * Parses once, at construction: the map's resultStatus, result and memo are copied and other keys
 * ignored, then result's fields fill resultCode, authCode and alipayOpenId; toString omits the
 * last two.
 */
package com.wy.gxyibaoapplication.bean

import android.text.TextUtils

/**
 * The map that Alipay's AuthTask.authV2 answers with: resultStatus, result and memo. The result
 * text ("success=true&result_code=200&auth_code=...&user_id=...") is split into its fields; with
 * [removeBrackets] the quotes around each value are dropped.
 */
class ZfbAuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null
    var resultCode: String? = null
    var authCode: String? = null
    var alipayOpenId: String? = null

    init {
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
        // Each value is the text after the first "=", or "" when there is none; fields are matched
        // by prefix, so a repeated field keeps its last value.
        result?.split("&")?.forEach { field ->
            val value = field.substringAfter("=", "").let { if (removeBrackets) removeBrackets(it) else it }
            when {
                field.startsWith("alipay_open_id") -> alipayOpenId = value
                field.startsWith("auth_code") -> authCode = value
                field.startsWith("result_code") -> resultCode = value
            }
        }
    }

    /**
     * Drops at most one quote from each end: "\"abc\"" gives abc, and an empty value is returned
     * as is.
     */
    private fun removeBrackets(str: String): String {
        var value = str
        if (!TextUtils.isEmpty(value)) {
            if (value.startsWith("\"")) value = value.replaceFirst("\"", "")
            if (value.endsWith("\"")) value = value.substring(0, value.length - 1)
        }
        return value
    }

    override fun toString(): String =
        "authCode={$authCode}; resultStatus={$resultStatus}; memo={$memo}; result={$result}"
}
