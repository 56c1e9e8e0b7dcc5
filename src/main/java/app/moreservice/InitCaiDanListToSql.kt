/*
 * Seeds storage with the default edit menu for one position: each config item becomes a Gson JSON
 * string in a single EditMenuPosition row, which is then inserted off the main thread.
 */
package app.moreservice

import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.EditMenuPosition
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel
import com.wy.gxyibaoapplication.config.YiBaoServerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 初始化菜单列表到SQL数据库
 */
suspend fun initCaiDanListToSQL(viewModel: MoreServiceViewModel,position:String) {
    val constructor=EditMenuPosition(
        viewModel.editServeName,
        position,
        ArrayList(),
    )
    val gson = Gson()
    YiBaoServerConfig.getYBServerEditCaiDan().forEach {
        constructor.enumList?.add(gson.toJson(it))
    }
    // 在IO线程写入数据库
    withContext(Dispatchers.IO){
        // Insert failures are swallowed by insertEditMenuPosition, so this returns normally either
        // way.
        insertEditMenuPosition(viewModel,constructor)
    }
}
