package com.wy.gxyibaoapplication.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The zone chosen on the zone list, handed to the zone's screens as extra "ChoosePelbeVik". */
@Parcelize
data class ChoosePelbeVik(
    var name: String? = "",
    var areaId: String? = "",
    var deptId: String? = "",
    var homeBgUrl: String? = "",
    var bigBgUrl: String? = "",
    var baseUrl: String? = ""
) : Parcelable
