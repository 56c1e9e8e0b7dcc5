/*
 * Builds the MenuBean lists that drive the service menus. These are two fixed home-screen groups
 * whose web entries point at pages under ServerSettings.baseUrl, a single edit entry, menus
 * restored from stored JSON strings, and menus converted from server-supplied AreaMenuBean items.
 * Every list-returning method builds a new ArrayList per call, so a caller can change its result
 * without affecting later calls. Icons are always picked here from R.mipmap: restored menus get
 * theirs by name, and server menus get theirs by perms. YiBaoMenuEnum is the menu kind stored in
 * each MenuBean.
 */
package com.wy.gxyibaoapplication.config

import com.google.gson.Gson
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.AreaMenuBean
import com.wy.gxyibaoapplication.bean.MenuBean

import java.util.ArrayList

object YiBaoServerConfig {

    /**
     * Returns four entries in fixed insertion order: the 医保码 entry, then account balance,
     * outpatient chronic/special disease lookup and spending records. The last three are dr_other
     * items whose fifth argument is a URL made of a host prefix plus a hash-route path in the
     * hsa-pss-app-h5 web app.
     */
    fun getBigHomeOneCaiDan(): ArrayList<MenuBean> {
        val mList: ArrayList<MenuBean> = ArrayList()
        // 两个常量比较，结果恒为 false，始终走 else 分支
        if ("/app-gateway" == "") {
            mList.add(MenuBean("医保码", R.mipmap.icon_bighome_ybm, YiBaoMenuEnum.yb_ybcode, "就医购药，免带卡"))
            mList.add(
                MenuBean(
                    "医保个人账户余额",
                    R.mipmap.icon_bighome_ybzhye,
                    YiBaoMenuEnum.dr_other,
                    "点击查询医保个人账户余额",
                    "${ServerSettings.h5Host}/web/hsa-pss-app-h5/#/layout/center/myChs"
                )
            )
            mList.add(
                MenuBean(
                    "门慢门特病种查询",
                    R.mipmap.icon_bighome_mmtj,
                    YiBaoMenuEnum.dr_other,
                    "门慢门特病种查询",
                    "${ServerSettings.h5Host}/web/hsa-pss-app-h5/#/layout/query/query-outpatient-chronic-catalog"
                )
            )
            mList.add(
                MenuBean(
                    "消费记录",
                    R.mipmap.icon_bighome_xfjl,
                    YiBaoMenuEnum.dr_other,
                    "消费记录",
                    "${ServerSettings.h5Host}/web/hsa-pss-app-h5/#/layout/query/personal-medical-pay"
                )
            )
        } else {
            // The code entry uses yb_ybcode and the four-argument constructor, so no URL is set on
            // it.
            mList.add(MenuBean("医保码", R.mipmap.icon_bighome_ybm, YiBaoMenuEnum.yb_ybcode, "就医购药，免带卡"))
            mList.add(
                MenuBean(
                    "医保个人账户余额",
                    R.mipmap.icon_bighome_ybzhye,
                    YiBaoMenuEnum.dr_other,
                    "点击查询医保个人账户余额",
                    "${ServerSettings.baseUrl}/web/hsa-pss-app-h5/#/layout/center/myChs"
                )
            )
            mList.add(
                MenuBean(
                    "门慢门特病种查询",
                    R.mipmap.icon_bighome_mmtj,
                    YiBaoMenuEnum.dr_other,
                    "门慢门特病种查询",
                    "${ServerSettings.baseUrl}/web/hsa-pss-app-h5/#/layout/query/query-outpatient-chronic-catalog"
                )
            )
            mList.add(
                MenuBean(
                    "消费记录",
                    R.mipmap.icon_bighome_xfjl,
                    YiBaoMenuEnum.dr_other,
                    "消费记录",
                    "${ServerSettings.baseUrl}/web/hsa-pss-app-h5/#/layout/query/personal-medical-pay"
                )
            )
        }
        return mList
    }

    /**
     * 医保
     */
    fun getBigHomeTwoCaiDan(): ArrayList<MenuBean> {
        // Two dr_other web entries, medical institutions then retail pharmacies, built the same
        // way as in getBigHomeOneCaiDan with baseUrl as the host.
        val mList: ArrayList<MenuBean> = ArrayList()
        // 两个常量比较，结果恒为 false，始终走 else 分支
        if ("/app-gateway" == "") {
            mList.add(
                MenuBean(
                    "医疗机构",
                    R.mipmap.icon_bighome_yljg,
                    YiBaoMenuEnum.dr_other,
                    "医疗机构",
                    "${ServerSettings.h5Host}/web/hsa-pss-app-h5/#/layout/query/designMedicalQuery"
                )
            )
            mList.add(
                MenuBean(
                    "零售药店",
                    R.mipmap.icon_bighome_lsyd,
                    YiBaoMenuEnum.dr_other,
                    "零售药店,线上即可购药",
                    "${ServerSettings.h5Host}/web/hsa-pss-app-h5/#/layout/query/medical-query"
                )
            )
        } else {
            mList.add(
                MenuBean(
                    "医疗机构",
                    R.mipmap.icon_bighome_yljg,
                    YiBaoMenuEnum.dr_other,
                    "医疗机构",
                    "${ServerSettings.baseUrl}/web/hsa-pss-app-h5/#/layout/query/designMedicalQuery"
                )
            )
            mList.add(
                MenuBean(
                    "零售药店",
                    R.mipmap.icon_bighome_lsyd,
                    YiBaoMenuEnum.dr_other,
                    "零售药店,线上即可购药",
                    "${ServerSettings.baseUrl}/web/hsa-pss-app-h5/#/layout/query/medical-query"
                )
            )
        }
        return mList
    }

    /**
     * 将 JSON 字符串逐个解析为菜单，"编辑"使用编辑图标，其余使用加载图标，解析失败的项跳过
     * @param menuStrList
     */
    fun getCaiDabMenuByEnum(menuStrList: ArrayList<String>): ArrayList<MenuBean> {

        // One Gson instance is reused for every string in the list.
        val gson = Gson()
        val mList = ArrayList<MenuBean>()

        // Example: three strings where the second is not valid MenuBean JSON give a two-item list
        // holding the first and third, in input order.
        for (cdStr in menuStrList) {
            lateinit var cdBean: MenuBean
            try {
                cdBean = gson.fromJson(cdStr, MenuBean::class.java)

                // Any resouceID carried in the JSON is overwritten. Only a menu named exactly 编辑
                // gets the edit icon, and every other menu gets the loading icon.
                if (cdBean.menuName == "编辑") {
                    cdBean.resouceID = R.mipmap.icon_moreservice_edit
                } else {
                    cdBean.resouceID = R.mipmap.icon_menu_loading
                }

                // Added only after parsing and the icon assignment both succeed; otherwise the
                // exception message goes to logd and that string is skipped.
                mList.add(cdBean)
            } catch (e: Exception) {
                "exception====${e.message}".logd()
            }
        }
        return mList
    }

    /**
     * 将服务器下发的菜单权限映射为 app 内的菜单枚举
     */
    fun getCaiDanByWebServer(itemBean: AreaMenuBean?, show: String?): MenuBean? {

        // 根据服务器下发的权限标识决定菜单类型
        return itemBean?.run {
            // A null itemBean skips this block and the method returns null. Example: perms
            // "queryZCFG" with a null menuName gives title 政策法规, icon_zcfg, kind news_zcfg and a
            // null URL, even if the item has a webPath. Any perms value not matched, null
            // included, falls to the last branch. show and eventId are passed through unchanged in
            // every case.
            when (perms) {
                "queryZCFG" -> {
                    if (this.menuName != null) {
                        MenuBean(
                            this.menuName,
                            R.mipmap.icon_zcfg,
                            YiBaoMenuEnum.news_zcfg,
                            describe,
                            webPath,
                            show,
                            eventId
                        )
                    } else {
                        MenuBean(
                            "政策法规",
                            R.mipmap.icon_zcfg,
                            YiBaoMenuEnum.news_zcfg,
                            describe,
                            null,
                            show,
                            eventId
                        )
                    }
                }
                "queryZCJD" -> {
                    if (this.menuName != null) {
                        MenuBean(
                            this.menuName,
                            R.mipmap.icon_zcjd,
                            YiBaoMenuEnum.news_zcjd,
                            describe,
                            webPath,
                            show,
                            eventId
                        )
                    } else {
                        MenuBean(
                            "政策解读",
                            R.mipmap.icon_zcjd,
                            YiBaoMenuEnum.news_zcjd,
                            describe,
                            null,
                            show,
                            eventId
                        )
                    }
                }
                else -> {
                    // Fallback for unrecognised perms: dr_other with the loading icon; with no
                    // menuName the title is an empty string and the URL is dropped.
                    if (this.menuName != null) {
                        MenuBean(
                            this.menuName,
                            R.mipmap.icon_menu_loading,
                            YiBaoMenuEnum.dr_other,
                            describe,
                            webPath,
                            show,
                            eventId
                        )
                    } else {
                        MenuBean(
                            "",
                            R.mipmap.icon_menu_loading,
                            YiBaoMenuEnum.dr_other,
                            describe,
                            null,
                            show,
                            eventId
                        )
                    }


                }
            }
        }

    }


    /**
     * 激活编辑按钮之后显示
     */
    fun getYBServerEditCaiDan(): ArrayList<MenuBean> {
        val mList = ArrayList<MenuBean>()
        // Single entry built with the three-argument constructor, so no description or URL is set.
        // getCaiDabMenuByEnum recognises the same name 编辑 when it restores saved menus and gives
        // it the edit icon again.
        mList.add(MenuBean("编辑", R.mipmap.icon_moreservice_edit, YiBaoMenuEnum.edit))
        return mList
    }

    /**
     * Menu kinds stored in MenuBean. In this object, the static lists assign yb_ybcode and
     * dr_other, the edit list assigns edit, and getCaiDanByWebServer assigns news_zcfg, news_zcjd
     * or dr_other.
     */
    enum class YiBaoMenuEnum {

        default,//                默认菜单
        edit,//                编辑
        yljk_szyx,//                身份验证
        yljk_ydzf,//                医疗缴款->移动支付
        yljk_yygh,//                医疗缴款->预约挂号
        yljk_ghjl,//                医疗缴款->挂号记录
        yljk_ghyy,//                医疗缴款->挂号预约
        ydjybasq,//                异地就医备案申请
        ydzzba,//                异地转诊备案
        grxxcx,//                个人信息
        grjfcx,//                个人缴费记录
        ybzhcx,//                社保账户查询
        ybxfcx,//                社保消费查询

        //        办理
        mmba_apply,//                门慢备案申请
        zhgj_apply,//                社保账户挂接

        //        政务新闻
        news_zwyw,//                 政务要闻
        news_bjdt,//                 本局动态
        news_sxdt,//                 上线动态
        news_zcfg,//                 政策法规
        news_zcjd,//                 政策解读
        news_tzgg,//                 通知公告

        bszn,//办事指南
        fwzx,//服务中心
        jggs,//机构公示

        //        查询
        zhgj_query,//                 账户挂接
        ydba_query,//                 异地备案
        ylzh_bill_query,//            医疗账户个人账单
        gzhz_query,//个人工资
        mmba_query,//门慢备案
        ddyljgcx,//定点医疗机构查询

        /**
         * Kind given to fixed web-page entries and to server menus whose perms match no known
         * value.
         */
        dr_other,
        yb_ybcode//医保码菜单名
    }
}
