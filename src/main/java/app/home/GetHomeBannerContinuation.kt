package app.home

import app.network.ApiServiceHolder

/**
 * 获取首页轮播图数据
 */
suspend fun getHomeBanner() = ApiServiceHolder.apiService.getHome()
