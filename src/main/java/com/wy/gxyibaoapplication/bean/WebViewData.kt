package com.wy.gxyibaoapplication.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page for the web view: [url] is a web address or asset file name, or, when [loadHtmlStr] is
 * true, the HTML text itself. Parcelable, so Navigator passes it to a route as JSON.
 */
@Parcelize
data class WebViewData(
    var title: String? = "",
    var url: String? = "",
    var loadHtmlStr: Boolean = false
) : Parcelable
