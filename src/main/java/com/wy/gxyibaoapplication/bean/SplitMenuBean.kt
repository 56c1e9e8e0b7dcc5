package com.wy.gxyibaoapplication.bean

/** A cell of a page of items: an item, or a placeholder filling a short page. */
data class SplitMenuBean<T>(
    var menu: T? = null,
    var placeholder: Boolean = false
)
