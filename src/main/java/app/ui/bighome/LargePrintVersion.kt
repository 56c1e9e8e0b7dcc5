package app.ui.bighome

/** The large-print version: its three menu groups, each a list of [BigHomeMenu]. */
data class LargePrintVersion(
    var version: String? = "",
    var firstMenus: ArrayList<BigHomeMenu>? = null,
    var secondMenus: ArrayList<BigHomeMenu>? = null,
    var thirdMenus: ArrayList<BigHomeMenu>? = null
)
