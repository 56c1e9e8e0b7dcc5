package com.wy.gxyibaoapplication.bean

/**
 * The newest Android version the server offers. necessary "1" forces the update; "0", "" or null
 * lets the user skip it.
 */
data class VersionInfo(
    var version: String? = "",
    var minVersion: String? = "",
    var necessary: String? = "",
    var message: String? = "",
    var path: String? = ""
)
