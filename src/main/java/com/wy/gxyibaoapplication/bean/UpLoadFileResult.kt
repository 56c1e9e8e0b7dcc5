package com.wy.gxyibaoapplication.bean

/** A file the feedback upload stored: its name and where it can be fetched. */
data class UpLoadFileResult(
    var fileName: String? = "",
    var url: String? = ""
)
