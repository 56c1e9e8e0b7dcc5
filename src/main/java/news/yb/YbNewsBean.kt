/*
 * Gson wrapper in which the "lists" key holds the YbNewsInfo entries; the list is null when the
 * key is missing.
 */
package news.yb

import com.google.gson.annotations.SerializedName

data class YbNewsBean(
    @SerializedName("lists")
    var lists: ArrayList<YbNewsInfo>? = null,
)
