package com.wy.gxyibaoapplication.bean

/** A news headline and the address of its page. */
data class NewsBean(
    var title: String? = "",
    var url: String? = ""
)
