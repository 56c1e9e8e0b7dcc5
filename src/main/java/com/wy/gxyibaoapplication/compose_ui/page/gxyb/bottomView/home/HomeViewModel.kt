package com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home

import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.HomeCarousel
import com.wy.gxyibaoapplication.bean.NewsBean
import app.home.HomeBase
import app.home.getHomeUserYE
import app.home.loadHomeBanner
import app.home.loadHomeNoticeCount
import app.home.YbNewsFetch
import com.wy.gxyibaoapplication.config.ServerSettings
import app.home.HomeUserYeBean
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel

class HomeViewModel(val repository: HomeBase) : BaseViewModel() {
    var news = MutableStateFlow<ArrayList<NewsBean>?>(null)
    var newsItem = MutableStateFlow<NewsBean?>(null)
    var carousels = MutableStateFlow<ArrayList<HomeCarousel>?>(null)
    var carousel = MutableStateFlow<HomeCarousel?>(null)
    var count = MutableStateFlow<Int?>(null)
    /**
     * Keeps the whole response, not only the body, so its status stays readable.
     */
    var balanceResponse = MutableStateFlow<BaseHttpResponse<HomeUserYeBean?>?>(null)

    /**
     * Each call overwrites balanceResponse; overlapping calls may finish in any order. Without an
     * ID number (null or blank) nothing is asked for.
     */
    fun loadHomeBalance(accountId: String?) {
        if (accountId.isNullOrBlank()) return
        launchIO(false) {
            val response = repository.getHomeUserYE(accountId)
            balanceResponse.emit(response)
        }
    }

    /** The first page of the notices (tzgg) as ticker headlines; the first one is shown. */
    fun fetchNewslist() {
        launchIO(false) {
            val lists = YbNewsFetch("${ServerSettings.newsHost}/fzlm_12869/zcxwjson/tzgg.json").lists
            val headlines = ArrayList<NewsBean>()
            lists?.forEach { headlines.add(NewsBean(it.title, it.link)) }
            news.emit(headlines)
            newsItem.emit(headlines.firstOrNull())
        }
    }

    /** What the home page shows without a login: banner, unread count and headlines. */
    suspend fun initialLoad() {
        loadHomeBanner()
        loadHomeNoticeCount()
        fetchNewslist()
    }
}
