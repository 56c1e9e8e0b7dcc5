/*
 * Holds a download URL and file name, both nullable strings defaulting to empty.
 */
package com.wy.gxyibaoapplication.bean

data class HelpManageDownloadFile(
    var downloadUrl: String?="",
    var fileName: String?="",
)
