package app.elromex

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All fields except success are nullable Strings defaulting to "", so treat both null and empty as
 * absent. Values such as passed, code and result stay text and are never parsed here. A missing
 * success defaults to false.
 */
data class ZfbFaceCertifyResultInfo(
    @JsonName("apiType")
    val apiType: String? = "",
    @JsonName("body")
    val body: String? = "",
    @JsonName("businessType")
    val businessType: String? = "",
    @JsonName("clientType")
    val clientType: String? = "",
    @JsonName("code")
    val code: String? = "",
    @JsonName("compareType")
    val compareType: String? = "",
    @JsonName("errorCode")
    val errorCode: String? = "",
    @JsonName("idNumber")
    val idNumber: String? = "",
    @JsonName("identityInfo")
    val identityInfo: String? = "",
    @JsonName("image")
    val image: String? = "",
    @JsonName("materialInfo")
    val materialInfo: String? = "",
    @JsonName("msg")
    val msg: String? = "",
    @JsonName("name")
    val name: String? = "",
    @JsonName("params")
    val params: String? = "",
    @JsonName("passed")
    val passed: String? = "",
    @JsonName("photoIds")
    val photoIds: String? = "",
    @JsonName("reason")
    val reason: String? = "",
    @JsonName("ref")
    val ref: String? = "",
    @JsonName("requestDate")
    val requestDate: String? = "",
    @JsonName("requestId")
    val requestId: String? = "",
    @JsonName("result")
    val result: String? = "",
    @JsonName("resultDate")
    val resultDate: String? = "",
    @JsonName("subCode")
    val subCode: String? = "",
    @JsonName("subMsg")
    val subMsg: String? = "",
    @JsonName("success")
    val success: Boolean = false,
    /** The server's verdict: isSuccess true when the face check passed. */
    @JsonName("data")
    val data: CertifyData? = null
) {
    data class CertifyData(val isSuccess: Boolean = false)
}
