/*
 * Loads the hospital list into items, with loading set around the request.
 */
package app.ui.guahao

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.guahao.GuaHaoViewModel

/**
 * 加载医院列表
 */
fun GuaHaoViewModel.getGHHospitalListData() = launchIO {
    loading.emit(true)
    try {
        repository.getGHHospitalListData().data?.run {
            items.emit(this)
        }
    } catch (e: Exception) {
        throw e
    } finally {
        // Resets loading even when the request throws.
        loading.emit(false)
    }
}
