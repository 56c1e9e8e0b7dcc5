package app.milenex

import ea.b_2

/**
 * 消息中心数据格式
 */
data class MileNexData(
    @b_2("code")
    val code : String? = "",//返回状态码
    @b_2("message")
    val message : String? = "",//消息描述
    @b_2("type")
    val type : String? = "",
    @b_2("data")
    val data2: MileNexData2? = null
) {
    /**
     * Prints the nested page too, so one log line shows the whole response.
     */
    override fun toString(): String {
        return "MileNexData(code=$code, message=$message, type=$type, data2=$data2)"
    }
}
