package com.wy.gxyibaoapplication.bean

/** The insured person's base information returned with a login; code other than "0" is a notice. */
data class PsnBaseInfo(
    var code: String? = "",
    var message: String? = "",
    var psnData: PsnData? = null
) {
    data class PsnData(
        var psnInfonDTO: PsnInfoDTO? = null
    )

    data class PsnInfoDTO(
        var psnNo: String? = "",
        var psnMgtcode: String? = "",
        var certno: String? = "",
        var psnName: String? = "",
        var gend: String? = ""
    )
}
