package app.moreservice

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel
import com.wy.gxyibaoapplication.config.YiBaoServerConfig

/**
 * 初始化编辑菜单列表数据
 */
suspend fun initEditMenuListData(viewModel: MoreServiceViewModel) {
    // 初始化默认的编辑菜单数据
    val defaultList = YiBaoServerConfig.getYBServerEditCaiDan().toMutableList()
    // toMutableList hands collectors a separate copy rather than the config's own collection.
    viewModel.menuList.emit(defaultList)
}
