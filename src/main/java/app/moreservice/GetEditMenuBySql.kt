/*
 * Looks up stored edit-menu positions by the view model's editServeName and the given code.
 */
package app.moreservice

import app.dao.ServePositionDaoImpl
import com.wy.gxyibaoapplication.bean.EditMenuPosition
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel

/**
 * 从数据库获取编辑菜单位置的适配方法
 */
fun getEditMenuBySql(viewModel:MoreServiceViewModel,code:String): List<EditMenuPosition>? {
    // Any Throwable, including a failed cast of menuRepository, yields null instead of
    // propagating.
    return try {
        (viewModel.menuRepository as ServePositionDaoImpl).findPositions(viewModel.editServeName,code)
    } catch (e: Throwable) {
        // 查询失败时返回 null
        null
    }
}
