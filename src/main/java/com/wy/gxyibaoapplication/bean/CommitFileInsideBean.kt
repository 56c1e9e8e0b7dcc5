/*
 * Pairs a chosen file's Uri with its doc code and suffix.
 */
package com.wy.gxyibaoapplication.bean

import android.net.Uri

data class CommitFileInsideBean(
    var uri: Uri,
    var docCode: String = "", var suffixName: String = ""
)
