/*
 * Routes a tapped menu entry to its screen through Navigator.navigate and a NavController. An
 * entry whose webUrl starts with http opens the shared H5 web destination with the login access
 * token appended. Any other entry is matched on menuEnum, which picks a hospital H5 page, a native
 * registration or hospital screen, or the news list. Most branches first require checkAccountBound
 * and isAccessTokenValid, and stop silently when either fails. navigateToPelbevikMenu is a second
 * entry point that adds a fast-click guard and can post an EventBus event instead of navigating.
 */
package app.privobex.nav

import app.privobex.util.AppUtils.checkAccountBound
import app.privobex.util.AppUtils.isAccessTokenValid
import app.privobex.util.AppUtils.isFastClick
import app.privobex.util.AppConfig.loginUser
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.bean.YbNewsData
import com.wy.gxyibaoapplication.config.ServerSettings
import com.wy.gxyibaoapplication.config.YiBaoServerConfig.YiBaoMenuEnum
import androidx.navigation.NavController
import org.greenrobot.eventbus.EventBus

object MenuNavigator {

    fun navigateToMenu(bean: MenuBean?, navCtrl: NavController) {
        // h5页面，所有地址跳转事件
        if (!(bean?.webUrl.isNullOrBlank() || bean?.webUrl!!.startsWith("http").not())) {
            if (checkAccountBound() && isAccessTokenValid()) {
                val webUrl = "${bean?.webUrl}?accesstoken=${loginUser?.drResult?.data?.accessToken}"
                Navigator.navigate(navCtrl, "gxyb_dr_web_h5", YbNewsData(bean?.menuName, menuBean = bean, url = webUrl))
            }
            // Returns even when the checks above fail, so an http entry never reaches the menuEnum
            // dispatch.
            return
        }

        // A null bean, or any enum value without its own branch, reaches else and does nothing.
        when (bean?.menuEnum) {
            YiBaoMenuEnum.yljk_yygh -> {
                //科室查询
                if (!checkAccountBound() || !isAccessTokenValid()) {
                    return
                }
                val jaHospital = "${ServerSettings.h5Host}/web/schedule/#/layout/query/his/dept-query"
                // The query carries the access token, a fixed agency_id and an empty branchNode.
                // The yljk_ghjl branch builds the same query for a different page path.
                val webUrl =
                    "$jaHospital?accesstoken=${loginUser?.drResult?.data?.accessToken}&agency_id=H45080200001&branchNode="
                Navigator.navigate(navCtrl,
                    "gxyb_dr_web_h5",
                    YbNewsData(bean?.menuName, menuBean = bean, url = webUrl))
            }

            YiBaoMenuEnum.yljk_ghjl -> {
                //挂号记录
                if (!checkAccountBound() || !isAccessTokenValid()) {
                    return
                }
                val jaHospital = "${ServerSettings.h5Host}/web/schedule/#/layout/query/his/reg-record-query"
                val webUrl =
                    "$jaHospital?accesstoken=${loginUser?.drResult?.data?.accessToken}&agency_id=H45080200001&branchNode="
                Navigator.navigate(navCtrl,
                    "gxyb_dr_web_h5",
                    YbNewsData(bean?.menuName, menuBean = bean, url = webUrl))
            }

            YiBaoMenuEnum.yljk_ghyy -> {
                //挂号预约
                if (!checkAccountBound() || !isAccessTokenValid()) {
                    return
                }

                // This native route takes no argument, so Navigator adds no path segment.
                Navigator.navigate(navCtrl, "gxyb_gh_yy")
            }

            YiBaoMenuEnum.yljk_szyx -> {
                // Only the account binding is checked here; a valid token is not required for this
                // screen.
                if (!checkAccountBound()) {
                    return
                }
                Navigator.navigate(navCtrl, "gxyb_szyx_hospital")
            }

            YiBaoMenuEnum.news_zcfg -> {
                // All three news entries open the same destination. The first YbNewsData value is
                // the category key, and url stays empty.
                Navigator.navigate(navCtrl, "gxyb_yb_main_news_release", YbNewsData("zcfg", menuBean = bean, url = ""))
            }

            YiBaoMenuEnum.news_zcjd -> {
                Navigator.navigate(navCtrl, "gxyb_yb_main_news_release", YbNewsData("zcjd", menuBean = bean, url = ""))
            }

            YiBaoMenuEnum.news_tzgg -> {
                Navigator.navigate(navCtrl, "gxyb_yb_main_news_release", YbNewsData("tzgg", menuBean = bean, url = ""))
            }

            else -> {

            }
        }
    }

    /**
     * Unlike navigateToMenu, this skips checkAccountBound and does not test webUrl for http. The
     * token is appended to whatever webUrl holds.
     */
    fun navigateToPelbevikMenu(menu: MenuBean, navCtrl: NavController) {
        if (isFastClick()) return
        if (!isAccessTokenValid()) {
            return
        }

        // This menu name does not navigate here. An HZ_NAVIGATE_YBM event with an empty payload is
        // posted for an EventBus subscriber to handle.
        if (menu.menuName == "医保码") {
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.HZ_NAVIGATE_YBM, ""))
            return
        }

        val webUrl = "${menu.webUrl}?accesstoken=${loginUser?.drResult?.data?.accessToken}"
        val ybNewsData = YbNewsData(menu.menuName, menuBean = menu, url = webUrl)
        // Uses a different web destination name from the gxyb_dr_web_h5 used by navigateToMenu.
        Navigator.navigate(navCtrl, "pelbevik_dr_web_h5", ybNewsData)
    }
}
