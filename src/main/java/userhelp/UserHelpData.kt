/*
 * A Gson model for one help entry, where each JSON key maps through SerializedName and question is
 * read from "ask". htmlContent simply exposes step, and imageUrl is declared outside the
 * constructor. buildDownloadFiles turns the comma-separated files value into UserHelpDownloadFile
 * entries.
 */
package userhelp

data class UserHelpData(
    @com.google.gson.annotations.SerializedName("helpId")
    val helpId: String? = "",
    @com.google.gson.annotations.SerializedName("status")
    val status: String? = "",
    @com.google.gson.annotations.SerializedName("ask")
    val question: String? = "",
    @com.google.gson.annotations.SerializedName("answer")
    val answer: String? = "",
    @com.google.gson.annotations.SerializedName("step")
    val step: String? = "",
    @com.google.gson.annotations.SerializedName("files")
    val files: String? = ""
){
    /** The answer's illustrated steps, as HTML. */
    val htmlContent: String? get() = step

    /** A picture of the answer, where the server gives one. */
    @com.google.gson.annotations.SerializedName("imageUrl")
    var imageUrl: String? = null

    /**
     * For example, files "a.pdf,b.png" gives two entries, each with downloadUrl and fileName set
     * to the name and a base URL of the file host plus /profile/. A null files value gives no
     * entries.
     */
    fun buildDownloadFiles() {
        //构建文件下载链接 服务器写死的
        val filesHTTPArray = files?.split(",");
        // From here on, this local list shadows the files property for the rest of the method.
        val files = ArrayList<UserHelpDownloadFile>()
        if(filesHTTPArray != null){
            for (f in filesHTTPArray) {
                val file = UserHelpDownloadFile(f,"${com.wy.gxyibaoapplication.config.ServerSettings.fileHost}/profile/",f);
                files.add(file)
            }
        }
    }
}
