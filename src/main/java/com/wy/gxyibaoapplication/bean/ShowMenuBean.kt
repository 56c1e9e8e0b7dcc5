package com.wy.gxyibaoapplication.bean

/** A cell of a menu page: a menu, or a placeholder filling a short page. */
data class ShowMenuBean(
    var menuBean: MenuBean? = null,
    var placeholder: Boolean = false
) {
    /** The cell's menu, null for a placeholder. */
    val menu: MenuBean? get() = menuBean
}
