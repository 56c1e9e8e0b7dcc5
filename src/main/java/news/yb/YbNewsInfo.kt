/*
 * Gson model for one news entry. Each field maps to the JSON key of the same name and is a
 * nullable String that defaults to "". The paging counters PageCount, PageIndex and DataCount are
 * carried as strings on every entry.
 */
package news.yb

import com.google.gson.annotations.SerializedName

/**
 * Backticks let the property use the name abstract, which is a Kotlin modifier keyword.
 */
data class YbNewsInfo(
    @SerializedName("title")
    var title: String? = "",

    @SerializedName("pic")
    var pic: String? = "",

    @SerializedName("link")
    var link: String? = "",

    @SerializedName("source")
    var source: String? = "",

    @SerializedName("abstract")
    var `abstract`: String? = "",

    @SerializedName("fileName")
    var fileName: String? = "",

    @SerializedName("file")
    var file: String? = "",

    @SerializedName("date")
    var date: String? = "",

    @SerializedName("PageCount")
    var PageCount: String? = "",

    @SerializedName("PageIndex")
    var PageIndex: String? = "",

    @SerializedName("DataCount")
    var DataCount: String? = ""
)
