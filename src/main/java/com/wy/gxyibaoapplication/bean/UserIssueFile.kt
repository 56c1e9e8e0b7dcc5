package com.wy.gxyibaoapplication.bean

import android.net.Uri

/** A file picked for feedback: its Uri and its file extension. */
data class UserIssueFile(
    var uri: Uri? = null,
    var suffixName: String = ""
)
