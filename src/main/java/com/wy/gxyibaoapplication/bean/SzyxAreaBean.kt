package com.wy.gxyibaoapplication.bean

/** An area of the digital-image hospital list; areaCode "-1" stands for all areas. */
data class SzyxAreaBean(
    var areaCode: String = "",
    var areaName: String = ""
)
