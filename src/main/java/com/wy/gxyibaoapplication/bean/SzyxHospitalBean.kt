package com.wy.gxyibaoapplication.bean

/** One page of the digital-image hospital list. */
data class SzyxHospitalBean(
    var hospitalList: ArrayList<HospitalBean>? = null
)
