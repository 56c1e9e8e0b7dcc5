package app.elromex

/** The face-certification start: the certify id and the page that runs it. */
data class FaceInitResult(
    var certifyInfo: CertifyInfo? = null
) {
    data class CertifyInfo(
        var certifyId: String? = "",
        var url: String? = ""
    )
}
