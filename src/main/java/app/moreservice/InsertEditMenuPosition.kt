/*
 * Inserts one EditMenuPosition through the repository and returns whatever the DAO's insert
 * returns.
 */
package app.moreservice

import app.dao.ServePositionDaoImpl
import com.wy.gxyibaoapplication.bean.EditMenuPosition
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel

/**
 * 插入编辑菜单位置到SQL数据库的适配方法
 */
fun insertEditMenuPosition(viewModel:MoreServiceViewModel,enums:EditMenuPosition): Any? {
    // Any Throwable, including a failed cast of menuRepository, yields Unit, so no exception
    // reaches the caller.
    return try {
        (viewModel.menuRepository as ServePositionDaoImpl).insert(enums)
    } catch (e: Throwable) {
        // 插入失败时返回 Unit
        Unit
    }
}
