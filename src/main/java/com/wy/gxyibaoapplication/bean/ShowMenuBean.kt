package com.wy.gxyibaoapplication.bean

/** A cell of a menu page: a menu, or a placeholder filling a short page. */
data class ShowMenuBean(
    var menu: MenuBean? = null,
    var placeholder: Boolean = false
)
