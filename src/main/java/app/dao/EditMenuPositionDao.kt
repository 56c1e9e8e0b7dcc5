package app.dao

import com.wy.gxyibaoapplication.bean.EditMenuPosition

/** The service-menu order saved per service and area (table more_serve_position). */
interface EditMenuPositionDao {
    fun insert(editMenuPosition: EditMenuPosition)

    fun updateEnumList(serveName: String?, cityID: String?, enumList: String)

    fun findPositions(serveName: String?, cityID: String?): List<EditMenuPosition>
}
