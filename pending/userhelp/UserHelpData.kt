package userhelp

/**
 * Fields default to empty strings, but null is still accepted.
 */
data class UserHelpData(
    @ea.b_2("helpId")
    val helpId: String? = "",
    @ea.b_2("status")
    val status: String? = "",
    @ea.b_2("ask")
    val question: String? = "",
    @ea.b_2("answer")
    val answer: String? = "",
    @ea.b_2("step")
    val step: String? = "",
    @ea.b_2("files")
    val files: String? = ""
){
    /**
     * A null files value adds nothing; an empty string splits into one empty name.
     */
    fun buildDownloadFiles() {
        //构建文件下载链接 服务器写死的
        val filesHTTPArray = files?.split(",");
        val files = ArrayList<UserHelpDownloadFile>()
        if(filesHTTPArray != null){
            for (f in filesHTTPArray) {
                val file = UserHelpDownloadFile(f,"http://203.0.113.10:8765/profile/",f);
                files.add(file)
            }
        }
    }
}
