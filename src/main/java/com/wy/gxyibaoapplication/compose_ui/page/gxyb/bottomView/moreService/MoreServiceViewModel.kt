/*
 * Keeps a city's editable menu both in memory and in the local database. loadMenusFromSqlite reads
 * the city's rows and, when there are none, calls the initialising helpers. When there are rows,
 * it fills menuList from the row named editServeName. addEditMenu inserts a menu before the last
 * entry unless the name is already present, and updateCaiDanList writes menuList back for the
 * city.
 */
package com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService

import androidx.lifecycle.viewModelScope
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.config.YiBaoServerConfig
import com.wy.gxyibaoapplication.db.MyDataBase
import app.dao.EditMenuPositionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.moreservice.MenuBase
import app.util.AppContextHolder as AppContext
import app.privobex.util.AppUtils
import viewmodel.BaseViewModel

class MoreServiceViewModel(
    menuBase: MenuBase,
) : BaseViewModel() {
    val editServeName = "more_edit"
    val defaultCityKey = "defaultCity"
    /**
     * AppContext.context must be set before this view model is built, or the !! throws.
     */
    val menuRepository: EditMenuPositionDao =
        MyDataBase.getInstance(AppContext.context!!).editMenuPositionDao()

    var menuList = MutableStateFlow<MutableList<MenuBean>>(ArrayList())

    fun loadMenusFromSqlite(cityID: String) {
        launchIO {
            val res = withContext(Dispatchers.IO) {
                app.moreservice.getEditMenuBySql(this@MoreServiceViewModel, cityID)
            }
            // A null result and an empty list both start initEditMenuListData, but only the empty
            // case also calls initCaiDanListToSQL for the city.
            if (res == null) {
                launchIO {
                    app.moreservice.initEditMenuListData(this@MoreServiceViewModel)
                }
            } else {
                if (res.isEmpty()) { //当前城市没数据，开始初始化
                    launchIO {
                        app.moreservice.initEditMenuListData(this@MoreServiceViewModel)
                    }
                    viewModelScope.launch {
                        app.moreservice.initCaiDanListToSQL(this@MoreServiceViewModel, cityID)
                    }
                } else { //有数据了
                    // Rows with a null enumList are skipped, and if several rows carry
                    // editServeName, each one emits in turn so the last one wins.
                    res.forEach {
                        if (it.serveName == editServeName) {
                            val enumList = it.enumList
                            if (enumList != null) {
                                val data =
                                    YiBaoServerConfig.getCaiDabMenuByEnum(enumList)
                                menuList.emit(data.toMutableList())
                            }
                        }
                    }
                }
            }
        }
    }

    fun addEditMenu(addMenu: MenuBean) {
        viewModelScope.launch {
            var isContain = false
            menuList.value.forEach { item ->
                if (item?.menuName == addMenu.menuName) {
                    isContain = true
                }
            }
            if (isContain) {
                AppUtils.showToast("已存在")
            } else {
                // The index is size − 1 clamped to 0. For [A, B, C] the new menu lands at 2,
                // before C; for an empty list it lands at 0.
                val data = menuList.value.toMutableList()
                // 插入到最后一项之前
                data.add((data.size - 1).coerceAtLeast(0), addMenu)
                menuList.emit(data)
            }
        }
    }

    fun updateCaiDanList(cityID: String) {
        launchIO {
            withContext(Dispatchers.IO) {
                UpdateCaiDanListSaveCoroutine(cityID)
            }
        }
    }
}
