package app.privobex.util

/** Display forms of names and id numbers: null as "", and masks that hide the middle. */
object IdNumberFormatter {
    fun format(text: String?): String = text ?: ""

    /** Keeps the first character of a name: "张三丰" → "张**". */
    fun maskName(name: String?): String =
        if (name.isNullOrEmpty()) "" else name.take(1) + "*".repeat(name.length - 1)

    /** Keeps the first and last four characters of an id number: "4501**********1234". */
    fun maskIdCard(idCard: String?): String =
        if (idCard == null || idCard.length <= 8) idCard ?: ""
        else idCard.take(4) + "*".repeat(idCard.length - 8) + idCard.takeLast(4)

    fun formatName(name: String?): String = maskName(name)

    fun formatUserName(name: String?): String = maskName(name)

    fun formatIdNumber(idCard: String?): String = maskIdCard(idCard)
}
