/*
 * Gson model of a face-certification result: mostly nullable string fields, a success flag and a
 * nested data object.
 */
package app.elromex

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. A key absent from the JSON then keeps its default ("", false or null), while an explicit
 * JSON null still gives null for the nullable fields. Fields such as passed and requestDate stay
 * raw strings and are not parsed.
 */
data class ZfbFaceCertifyResultInfo(
    @SerializedName("apiType")
    val apiType: String? = "",
    @SerializedName("body")
    val body: String? = "",
    @SerializedName("businessType")
    val businessType: String? = "",
    @SerializedName("clientType")
    val clientType: String? = "",
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("compareType")
    val compareType: String? = "",
    @SerializedName("errorCode")
    val errorCode: String? = "",
    @SerializedName("idNumber")
    val idNumber: String? = "",
    @SerializedName("identityInfo")
    val identityInfo: String? = "",
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("materialInfo")
    val materialInfo: String? = "",
    @SerializedName("msg")
    val msg: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("params")
    val params: String? = "",
    @SerializedName("passed")
    val passed: String? = "",
    @SerializedName("photoIds")
    val photoIds: String? = "",
    @SerializedName("reason")
    val reason: String? = "",
    @SerializedName("ref")
    val ref: String? = "",
    @SerializedName("requestDate")
    val requestDate: String? = "",
    @SerializedName("requestId")
    val requestId: String? = "",
    @SerializedName("result")
    val result: String? = "",
    @SerializedName("resultDate")
    val resultDate: String? = "",
    @SerializedName("subCode")
    val subCode: String? = "",
    @SerializedName("subMsg")
    val subMsg: String? = "",
    @SerializedName("success")
    val success: Boolean = false,
    /** The server's verdict: isSuccess true when the face check passed. */
    @SerializedName("data")
    val data: CertifyData? = null
) {
    // With no SerializedName here, the JSON key must be exactly isSuccess; a missing key leaves
    // false.
    data class CertifyData(val isSuccess: Boolean = false)
}
