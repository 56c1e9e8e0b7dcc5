package com.wy.gxyibaoapplication.bean

/** One page of the digital-image hospital list; [imgUrl] is the base URL of the hospitals' icons. */
data class SzyxHospitalBean(
    var imgUrl: String? = null,
    var hospitalList: ArrayList<HospitalBean>? = null
)
