package com.wy.gxyibaoapplication.bean

import java.util.ArrayList

/**
 * Plain class, so equality is by reference and sysID starts at 0.
 */
class EditMenuPosition(var serveName: String, var cityID: String, var enumList:ArrayList<String>? = null) {
  var sysID: Long = 0
}
