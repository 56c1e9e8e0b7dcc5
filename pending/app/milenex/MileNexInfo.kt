package app.milenex

import ea.b_2

/**
 * One notice; every field, including readStas and sendTime, is a nullable string that is not
 * parsed here.
 */
data class MileNexInfo(
    @b_2("msgBizType") val msgBizType: String? = "",
    @b_2("msgCont") val msgCont: String? = "",
    @b_2("msgId") val msgId: String? = "",
    @b_2("readStas") val readStas: String? = "",
    @b_2("sendTime") val sendTime: String? = ""
) {
    override fun toString(): String {
        return "MileNexInfo(msgBizType=$msgBizType, msgCont=$msgCont, msgId=$msgId, readStas=$readStas, sendTime=$sendTime)"
    }
}
