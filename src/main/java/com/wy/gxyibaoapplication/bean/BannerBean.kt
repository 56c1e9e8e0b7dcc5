package com.wy.gxyibaoapplication.bean

/** The home page data: its carousel. */
data class BannerBean(
    var homeCarousel: ArrayList<HomeCarousel>? = null
)
