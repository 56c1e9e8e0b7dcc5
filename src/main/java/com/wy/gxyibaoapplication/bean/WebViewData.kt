package com.wy.gxyibaoapplication.bean

/**
 * A page for the web view: [url] is a web address or asset file name, or, when [loadHtmlStr] is
 * true, the HTML text itself.
 */
data class WebViewData(
    var title: String? = "",
    var url: String? = "",
    var loadHtmlStr: Boolean = false
)
