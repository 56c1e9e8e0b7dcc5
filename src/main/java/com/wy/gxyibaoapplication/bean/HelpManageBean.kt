/*
 * Carries one help guide record from JSON and turns its comma-separated files string into download
 * entries, each paired with its file name.
 */
package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

data class HelpManageBean(
    @SerializedName("guideId")
    val guideId: String? = "",
        @SerializedName("title")
    val title: String? = "",
        @SerializedName("content")
    val content: String? = "",
        @SerializedName("files")
    val files: String? = "",
        @SerializedName("createTime")
    val createTime: String? = ""
) {
    /**
     * Stays empty until changeFileList is called after parsing.
     */
    var fileList: List<HelpManageDownloadFile> = listOf()
    var downloadBaseUrl : String ?= null
    /**
     * Keeps the text after the last slash, e.g. "a/b/c.pdf" gives "c.pdf"; a path with no slash
     * comes back whole.
     */
    private fun splitFileName(path:String) :String {
        val split = path.split("/")
        if (split.isNotEmpty()) {
            return split[split.size - 1]
        }
        return path
    }
    
    fun changeFileList() {
        files?.let {
            // For example, "x/a.doc,b.pdf" yields the names a.doc and b.pdf, while an empty files
            // string yields one entry with an empty path and name.
            val split = it.split(",")
            val tempList = mutableListOf<HelpManageDownloadFile>()
            split.forEach { it ->
                val temp = HelpManageDownloadFile(it, splitFileName(it))
                tempList.add(temp)
            }
            // Replaces the whole list; a null files leaves the previous list in place.
            fileList = tempList
        }
    }
}
