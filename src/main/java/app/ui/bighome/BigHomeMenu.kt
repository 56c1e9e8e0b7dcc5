package app.ui.bighome

/** One menu of the large-print version: [code] names a YiBaoMenuEnum entry, [url] its web page. */
data class BigHomeMenu(
    var name: String? = "",
    var icon: String? = "",
    var url: String? = "",
    var code: String? = ""
)
