/*
 * Holds the home screen state of one zone as state flows and fills them from network calls. Every
 * request reads its host from pelbeVik's baseUrl when it is made, so pelbeVik is to be set before
 * fetchArea, searchMenu, queryDzpzState or the first notice page. fetchArea turns the zone's menu
 * lists into MenuBeans through toMenuList and splits two of them into pages of four with
 * chunkMenus, while searchMenu fills searchParents and imgUrl. The request handles go into cache,
 * and notices page through pagingFlow, which is kept in viewModelScope.
 */
package com.wy.gxyibaoapplication.compose_ui.page.dralatro.home

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.home2.AreaService
import app.home2.BalanceRequestCallback
import app.home2.TopNotificationLoader
import app.network.ApiServiceHolder
import app.network2.BaseErrorCallback
import app.news.NewsPagingSource
import app.news.NoticeData
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.ChoosePelbeVik
import com.wy.gxyibaoapplication.bean.HZAreaBean
import com.wy.gxyibaoapplication.bean.HZAreaMenuBean
import com.wy.gxyibaoapplication.bean.HZSearchBean
import com.wy.gxyibaoapplication.bean.HZSearchParent
import com.wy.gxyibaoapplication.bean.HZUserYEBean
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.bean.ShowMenuBean
import com.wy.gxyibaoapplication.config.YiBaoServerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import kotlin.math.ceil

class HomeViewModel(val repository: AreaService): BaseViewModel() {
    /**
     * Chosen zone; null until set, and read anew by each request and by each new notice paging
     * source.
     */
    var pelbeVik: ChoosePelbeVik? = null
    var userYe: MutableStateFlow<HZUserYEBean?> = MutableStateFlow(HZUserYEBean())

    var menuList = MutableStateFlow<List<MenuBean>>(emptyList())

    /**
     * Splits the menus into pages of pageSize and pads the last page with placeholders, so every
     * page has exactly pageSize slots: with 6 menus and size 4, pageCount is ceil(1.5) = 2, page 0
     * holds menus 0 to 3, and page 1 holds menus 4 and 5 plus two placeholders. An empty list
     * gives no pages.
     */
    fun chunkMenus(
        list: ArrayList<MenuBean>,
        pageSize: Int = 4
    ): ArrayList<ArrayList<ShowMenuBean?>> {
        val totalSize = list.size
        // 第一步：先把原始的 MenuBean 转成 ShowMenuBean(isPlaceholder = false)
        val realItems = mutableListOf<ShowMenuBean?>().apply {
            list.forEach { menu ->
                add(ShowMenuBean(menuBean = menu, false))
            }
        }
        // 第二步：按 pageSize 分组，不足的补占位项
        val pageCount = ceil(totalSize.toDouble() / pageSize).toInt()
        val result = ArrayList<ArrayList<ShowMenuBean?>>()

        for (i in 0 until pageCount) {
            val start = i * pageSize
            // end is clamped to the list size, so only the last page can stop short and need
            // placeholders.
            val end = minOf(start + pageSize, totalSize)
            val pageList = ArrayList<ShowMenuBean?>()

            // 把真实数据填进去
            for (j in start until end) {
                pageList.add(realItems[j])
            }

            // 不足一页的地方，补 ShowMenuBean(isPlaceholder = true)
            val emptyCount = pageSize - pageList.size
            if (emptyCount > 0) {
                repeat(emptyCount) {
                    pageList.add(ShowMenuBean(menuBean = null, true))
                }
            }
            result.add(pageList)
        }
        return result
    }

    var showMenuGroups = MutableStateFlow<List<List<ShowMenuBean?>>>(emptyList())
    var searchGroups = MutableStateFlow<List<List<ShowMenuBean?>>>(emptyList())

    var filterList = MutableStateFlow(ArrayList<NoticeData>())
    var selectedItem = MutableStateFlow(NoticeData())
    var menus = MutableStateFlow(emptyList<MenuBean>())
    var tabMenus = MutableStateFlow(emptyList<MenuBean>())
    var searchParents = MutableStateFlow(emptyList<HZSearchParent>())

    /**
     * Image prefix from the last search whose answer had a menu list; it stays empty until then.
     */
    var imgUrl = ""

    fun searchMenu(code: String?, menuName: String, type: String?) {

        cache?.add(
            ApiServiceHolder.requestHelper.request(
                ApiServiceHolder.api.searchHz(pelbeVik?.baseUrl.toString(), code.orEmpty(), menuName, type.orEmpty()),
                object : BaseErrorCallback<HZSearchBean>(this) {
                    override fun onSuccess(code: String, msg: String?, data: HZSearchBean?) {
                        // Nothing changes when data or its allMenuList is null; imgUrl is set
                        // before the emit, so a collector reacting to searchParents finds the
                        // matching prefix.
                        data?.let { data ->
                            viewModelScope.launch(Dispatchers.IO) {
                                if (data.allMenuList != null) {
                                    imgUrl = data.imgUrl.toString()
                                    searchParents.emit(data.allMenuList!!)
                                }
                            }
                        }
                    }

                    // A business error leaves searchParents and imgUrl as they were.
                    override fun onBusinessError(code: String, msg: String?) {

                    }
                })
        )
    }
    /**
     * The factory runs on every refresh, so each new PagingSource picks up the current pelbeVik.
     * cachedIn keeps the loaded pages for the ViewModel's life and shares them with later
     * collectors. Each page, the first one included, holds ten notices, and the next page starts
     * loading when the list is within two items of its end.
     */
    var pagingFlow: Flow<PagingData<NoticeData>> = Pager(
        config = PagingConfig(
            pageSize = 10,//每页数据量
            prefetchDistance = 2, //距离底部的条目数
            initialLoadSize = 10 //第一次加载的条数
        ),
        pagingSourceFactory = { NewsPagingSource(repository, pelbeVik) }
    ).flow.cachedIn(viewModelScope)

    /**
     * The zone's menus from /wechat/home as MenuBeans: the name and description, the icon under
     * the answer's imgUrl, and the web page the menu opens.
     */
    fun toMenuList(list: ArrayList<HZAreaMenuBean>?, imgUrl: String?): ArrayList<MenuBean> {
        // Each menu gets the loading icon resource and the dr_other menu type; a null list yields
        // an empty one.
        val menus = ArrayList<MenuBean>()
        list?.forEach {
            menus.add(
                MenuBean(
                    it.menuName.toString(),
                    R.mipmap.icon_menu_loading,
                    YiBaoServerConfig.YiBaoMenuEnum.dr_other,
                    it.describe,
                    it.path,
                    imgUrl + it.icon
                )
            )
        }
        return menus
    }

    /**
     * Loads the zone's menus through the zone's host: the used menus on top, the query menus under
     * 我要查 and the handling menus under 我要办, both in rows of four.
     */
    fun fetchArea(areaId: String) {
        cache?.add(repository.fetchArea(pelbeVik?.baseUrl, areaId, object : BaseErrorCallback<HZAreaBean>(this) {
            override fun onSuccess(code: String, msg: String?, data: HZAreaBean?) {
                data?.let {
                    // menuList keeps the used menus flat, while the query and handling menus are
                    // emitted as pages of four for showMenuGroups and searchGroups. All three
                    // share the answer's imgUrl, and a null data emits nothing.
                    viewModelScope.launch {
                        menuList.emit(toMenuList(it.usedMenuList, it.imgUrl))
                        showMenuGroups.emit(chunkMenus(toMenuList(it.queryMenuList, it.imgUrl)))
                        searchGroups.emit(chunkMenus(toMenuList(it.handelMenuList, it.imgUrl)))
                    }
                }
            }
        }))
    }

    /** Loads the person's account balance from the zone into userYe. */
    fun queryDzpzState(psnNo: String, idCard: String, mobile: String) {
        cache?.add(
            ApiServiceHolder.requestHelper.request(
                ApiServiceHolder.api.getWechatPerMedTreatInfo(pelbeVik?.baseUrl.toString(), psnNo, idCard, mobile),
                BalanceRequestCallback(this)
            )
        )
    }

    /** Loads the first ten notices of the zone's department [deptId] into filterList. */
    fun queryType(deptId: String) {
        launchIO {
            TopNotificationLoader(this@HomeViewModel, deptId).load()
        }
    }
}
