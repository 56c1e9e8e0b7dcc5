/*
 * A mutable holder for one file's download URL, base URL and name; each field defaults to empty.
 */
package userhelp

public data class UserHelpDownloadFile(
    var downloadUrl: String? = "",
    var downloadBaseUrl: String? = "",
    var fileName: String? = ""
)
