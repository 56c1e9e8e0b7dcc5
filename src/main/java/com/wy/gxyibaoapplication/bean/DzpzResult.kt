package com.wy.gxyibaoapplication.bean

/**
 * An electronic-voucher answer: the voucher state ("1" active, "2"/"3" not yet), flag ("0" no
 * password set, "1" set), repeated as type and status, and the H5 page to open.
 */
data class DzpzResult(
    var info: DzpzInfo? = null,
    /** The page again under its own name: codeUrl (QR code page) or redirectUrl (set-password page). */
    var data: DzpzData? = null
) {
    data class DzpzData(
        var codeUrl: String? = null,
        var redirectUrl: String? = null
    )

    data class DzpzInfo(
        var state: String? = "",
        var flag: String? = "",
        var url: String? = "",
        var type: String? = "",
        var status: String? = ""
    )
}
