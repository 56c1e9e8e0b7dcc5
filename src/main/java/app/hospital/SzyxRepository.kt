package app.hospital

import app.network2.BaseRepository

//数字影像的请求类
open class SzyxRepository : BaseRepository() {
    /**
     * Both start null; anything building requests from them must handle the unset case.
     */
    var baseUrl: String? = null
    var appId: String? = null

    /** The list's filters: the chosen area (null = all) and the search keyword. */
    var areaCode: String? = null
    var keyword: String? = null
}
