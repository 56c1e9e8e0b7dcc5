/*
 * Room entity for the more_serve_position table, storing a serve name, city ID and string list.
 */
package com.wy.gxyibaoapplication.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.ArrayList

@Entity(tableName = "more_serve_position")
class EditMenuPosition(var serveName: String, var cityID: String, var enumList:ArrayList<String>? = null) {
  /**
   * With autoGenerate, the default of 0 lets Room assign a new ID on insert.
   */
  @PrimaryKey(autoGenerate = true)
  var sysID: Long = 0
}
