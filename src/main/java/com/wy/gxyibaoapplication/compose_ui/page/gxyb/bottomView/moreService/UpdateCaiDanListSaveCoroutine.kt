/*
 * Saves menuList for a city by turning each menu into its own JSON string, then encoding that list
 * again and writing it as the enumList of the editServeName row. An empty list writes nothing, and
 * runCatching catches any error.
 */
package com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService

import com.google.gson.Gson

suspend fun MoreServiceViewModel.UpdateCaiDanListSaveCoroutine(cityID: String) {
    runCatching {
        val gson = Gson()
        menuList.value?.let { list ->
            val newList = ArrayList<String>()
            list.forEach {
                val json = gson.toJson(it)
                newList.add(json)
            }
            if (newList.isNotEmpty()) {
                val newListStr = gson.toJson(newList)
                menuRepository.updateEnumList(editServeName, cityID, newListStr)
            }
        }
    }
}
